/*
 * Publishes the Hikari pool bound from the solon.data.source.primary setting as a DataSource bean
 * through the db1 method, returning the injected instance unchanged.
 */
package com.galnovex.entrance.config;

import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.noear.solon.annotation.Bean;
import org.noear.solon.annotation.Configuration;
import org.noear.solon.annotation.Inject;

@Configuration
public class PremiumDataSourceConfig {

    @Bean
    public DataSource db1(@Inject("${solon.data.source.primary}") HikariDataSource ds){
        return ds;
    }
}
