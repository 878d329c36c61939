/*
 * Defines two tool constants, each pairing a snake_case code with a Chinese description,
 * implementing ToolEnum with Lombok-generated getters. fromCode resolves a code to its constant by
 * scanning values().
 */
package com.galnovex.entrance.enums.ultimate;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

@Getter
public enum SDUltToolName implements ToolEnum {

    SQL_QUERY_COMMON("sql_query_common", "原生sql查询并返回通用查询结果集"),
    SET_CELL_STYLE("set_cell_style", "询价定标单调价百分比字段超过50%是显示为红色");

    private final String code;
    private final String name;

    SDUltToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static SDUltToolName fromCode(String code) {
        for (SDUltToolName toolName : values()) {
            // Equality is case-sensitive, and an unknown or null code falls through to return
            // null, so callers that use the result need a null check.
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "BFToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
