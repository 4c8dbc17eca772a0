/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.ixrivel.model.api;

public class ExploreData {
}
