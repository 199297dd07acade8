package com.fendano.RestPlus.adapter;

/**
 * Adapter of the address choice (FragmentDirectCheckout only declares it).
 */
public class address_spin_adap {
}
