/*
 * Produces a default value on each get() call, picked by the kind fixed at construction. The
 * values include empty or new collections, the system's default zone and time zone, class loaders,
 * a no-op lock, copy options and CSV configs.
 */
package app.functional;

import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvWriteConfig;
import cn.hutool.core.thread.lock.LockUtil;
import cn.hutool.core.util.ClassLoaderUtil;
import cn.hutool.core.util.ClassUtil;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.function.Supplier;

public final class DefaultSupplier implements Supplier {
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 9 return Collections.emptyList(), which is immutable, while kinds 2 and 4
        // build a new mutable ArrayList or HashMap on every call. Kinds 1 and 6 read the system
        // default again on each call. Any kind outside 0 to 10, including a negative one, falls to
        // the CSV write config.
        switch (kind) {
            case 0:  return Collections.emptyList();
            case 1:  return ZoneId.systemDefault();
            case 2:  return new ArrayList();
            case 3:  return CopyOptions.create();
            case 4:  return new HashMap();
            case 5:  return ClassLoaderUtil.getClassLoader();
            case 6:  return TimeZone.getDefault();
            case 7:  return LockUtil.getNoLock();
            case 8:  return ClassUtil.getClassLoader();
            case 9:  return (Collection) Collections.emptyList();
            case 10: return CsvReadConfig.defaultConfig();
            default: return CsvWriteConfig.defaultConfig();
        }
    }
}
