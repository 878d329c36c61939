/*
 * Caches the bill-name and module-name lists from the injected MetadataQueryUtil, loading each on
 * first request with double-checked locking on this instance.
 */
package com.galnovex.entrance.tool.metadata;

import java.util.List;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class BillCacheUtil {

    @Inject
    private MetadataQueryUtil metadataQueryUtil;

    private volatile List<String> allBillNames = null;
    private volatile List<String> allModuleNames = null;

    public List<String> getAllBillNames() {
        if (allBillNames == null) {
            synchronized (this) {
                // Checked again under the lock since another thread may have loaded it meanwhile;
                // a null result stays null, so later calls query again.
                if (allBillNames == null) {
                    allBillNames = metadataQueryUtil.getAllBillName();
                }
            }
        }
        return allBillNames;
    }

    public List<String> getAllModuleNames() {
        if (allModuleNames == null) {
            synchronized (this) {
                if (allModuleNames == null) {
                    allModuleNames = metadataQueryUtil.getAllModuleName();
                }
            }
        }
        return allModuleNames;
    }


}
