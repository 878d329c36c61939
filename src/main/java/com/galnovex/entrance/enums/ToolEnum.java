/*
 * Common contract for the tool-name enums, letting callers read any tool's code without knowing
 * its enum type.
 */
package com.galnovex.entrance.enums;

public interface ToolEnum {

    String getCode();
}
