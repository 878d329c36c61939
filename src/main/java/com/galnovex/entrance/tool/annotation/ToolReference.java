package com.galnovex.entrance.tool.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 工具引用注解
 * 用于标记方法，指定可以引用的其他工具
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ToolReference {
    /**
     * 指定可以引用的工具代码
     * @return 工具代码
     */
    String value();
}
