package com.fendano.RestPlus.vos;

/**
 * The reply to a payment verification: status, msg, order_number and order_status, all of which
 * ServerResponseVO already holds.
 */
public class ServerPaymentStatus extends ServerResponseVO {
}
