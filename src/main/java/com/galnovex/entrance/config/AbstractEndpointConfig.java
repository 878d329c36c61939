/*
 * Empty Solon component that the edition endpoint configurations extend as a shared base type.
 */
package com.galnovex.entrance.config;

import org.noear.solon.annotation.Component;

@Component
public class AbstractEndpointConfig {
}
