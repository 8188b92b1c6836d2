// Stand-in for the MSA device-id SDK (miit_mdid) IIdentifierListener: how the SDK answers with the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    /** isSupport 表示设备是否支持这些 id；不支持时 idSupplier 可为 null */
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
