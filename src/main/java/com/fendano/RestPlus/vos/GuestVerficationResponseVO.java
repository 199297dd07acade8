package com.fendano.RestPlus.vos;

/**
 * The reply to an order-code check: status, msg, the order's email and mobile and its lines
 * (setJsonArray_Details_GuestOTP), all of which ServerResponseVO already holds.
 */
public class GuestVerficationResponseVO extends ServerResponseVO {
}
