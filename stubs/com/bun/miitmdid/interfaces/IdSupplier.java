// Stand-in for the MSA device-id SDK (miit_mdid) IdSupplier: the ids the SDK hands over.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}
