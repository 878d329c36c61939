/*
 * An empty public class with no members in the controller package.
 */
package com.galnovex.entrance.extmcp.ultimate.controller;

public class XXX {
}
