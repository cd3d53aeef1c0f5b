/*
 * Has no fields; the test passes null and sends orders as JSON.
 */
package org.talvedor.sdk.base.model;

public class PayModel {
}
