/*
 * Declares an empty class: no fields and no methods, only the default constructor.
 */
package com.ixrivel.model.api;

public class BusinessEventPostersTypeBean {
}
