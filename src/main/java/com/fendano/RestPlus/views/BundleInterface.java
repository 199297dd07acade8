/*
 * Declares one conversion from any object to a Bundle; implementers choose the keys.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;

public interface BundleInterface {

	Bundle getBundle(Object o);
}
