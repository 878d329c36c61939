/*
 * An empty public class with no members in the impl package.
 */
package com.galnovex.entrance.extmcp.ultimate.impl;

public class XXX {
}
