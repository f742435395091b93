/*
 * Declares no members of its own, so a cart item carries only what SelectableModel provides.
 */
package com.sylerex.models;

import com.sylerex.base.SelectableModel;

public class CartItemModel extends SelectableModel {

}
