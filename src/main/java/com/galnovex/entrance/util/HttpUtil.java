/*
 * Sends a GET to a fixed metadata path under the given base URL with the caller's cookie and
 * returns the raw response body, turning any failure into a RuntimeException.
 */
package com.galnovex.entrance.util;

import org.noear.solon.net.http.HttpUtils;

public class HttpUtil {
    private static final String ENTITY_DB_INFO_PATH = "/iuap-metadata-base/ext/MDD/entity/db/info";

    public static String getEntityDbInfo(String url, String uri, String cookie) {
        try {
            String fullUrl = url + ENTITY_DB_INFO_PATH;
            return HttpUtils.http(fullUrl).header("Cookie", cookie)
                    .data("fromApp", "metadataTools")
                    .data("uri", uri)
                    .execAsBody("GET");
        } catch (Exception e) {
            throw new RuntimeException("请求实体数据库信息失败: " + e.getMessage(), e);
        }
    }
}
