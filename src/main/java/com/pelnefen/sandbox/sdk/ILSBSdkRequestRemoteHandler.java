/*
 * Defines a Binder interface through which sign-in, payment and role-info requests are passed to
 * the side that handles them. Stub unpacks incoming transactions and Proxy packs outgoing calls. A
 * caller turns an IBinder into this interface with asInterface, getting the local object in the
 * same process or a Proxy otherwise. Proxy writes the interface token, the extra string and, for
 * object arguments, a 1/0 presence flag followed by the object's fields. onTransact reads them in
 * exactly that order before calling the implementation. A static default implementation, settable
 * once, takes calls whose transaction the remote side reports as unhandled.
 */
package com.pelnefen.sandbox.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelnefen.sandbox.sdk.huo.HuoOrderInfo;
import com.pelnefen.sandbox.sdk.huo.HuoRoleInfo;

/**
 *@Description: 请求 core 侧处理sdk的相关操作的远程接口
 */
public interface ILSBSdkRequestRemoteHandler extends IInterface {
    /**
     * Huo 登录
     * @throws RemoteException
     */
    void handleHuoSignIn(String extra) throws RemoteException;
    /**
     * Huo 充值
     * @throws RemoteException
     */
    void handleHuoPay(String extra, HuoOrderInfo info) throws RemoteException;
    /**
     * Huo 设置角色信息
     * @throws RemoteException
     */
    void handleSetHuoRoleInfo(String extra, HuoRoleInfo info) throws RemoteException;

    public static abstract class Stub extends Binder implements ILSBSdkRequestRemoteHandler {
        /**
         * Written as the first token of every request and checked by enforceInterface on arrival,
         * so both sides must use the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.pelnefen.sandbox.sdk.ILSBSdkRequestRemoteHandler";
        /**
         * Codes are positional offsets from FIRST_CALL_TRANSACTION; inserting or reordering one
         * changes what existing Proxy callers send.
         */
        static final int TRANSACTION_handleHuoSignIn = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_handleHuoPay = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_handleSetHuoRoleInfo = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself, so callers in the same process skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.pelnefen.sandbox.sdk.ILSBSdkRequestRemoteHandler interface,
         * generating a proxy if needed.
         */
        public static ILSBSdkRequestRemoteHandler asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy wrapping nothing.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILSBSdkRequestRemoteHandler))) {
                return ((ILSBSdkRequestRemoteHandler) iin);
            }
            return new ILSBSdkRequestRemoteHandler.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
        /**
         * Only the first non-null impl is kept and a later call throws IllegalStateException.
         * Passing null returns false and leaves the slot empty, so a later call can still set it.
         */
        public static boolean setDefaultImpl(ILSBSdkRequestRemoteHandler impl) {
            if (ILSBSdkRequestRemoteHandler.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                ILSBSdkRequestRemoteHandler.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ILSBSdkRequestRemoteHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case TRANSACTION_handleHuoSignIn: {
                    // A parcel whose token does not match DESCRIPTOR is rejected before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.handleHuoSignIn(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_handleHuoPay: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int read before the order object is the presence flag Proxy wrote; 0
                    // gives null and skips createFromParcel, so a null info travels as a single
                    // int.
                    this.handleHuoPay(data.readString(),
                            data.readInt() != 0 ? HuoOrderInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_handleSetHuoRoleInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    this.handleSetHuoRoleInfo(data.readString(),
                            data.readInt() != 0 ?  HuoRoleInfo.CREATOR.createFromParcel(data) : null);
                    // Writing the no-exception header is what lets Proxy's readException return
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                // This code only asks for the descriptor, so no token is enforced and no
                // implementation method runs.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    // Binder.onTransact returns false for codes it does not handle, and on the
                    // calling side that false sends Proxy to the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements ILSBSdkRequestRemoteHandler {
            private android.os.IBinder mRemote;

            /**
             * Shared by all Proxy instances; set through Stub.setDefaultImpl and read through
             * getDefaultImpl.
             */
            public static ILSBSdkRequestRemoteHandler sDefaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void handleHuoSignIn(String extra) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(extra);
                    // Flag 0 makes this a blocking call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_handleHuoSignIn, _data, _reply, 0);
                    // False means the remote did not handle the code; if a default implementation
                    // exists the call is rerouted to it and the reply is never read.
                    if (!_status && ILSBSdkRequestRemoteHandler.Stub.getDefaultImpl() != null) {
                        ILSBSdkRequestRemoteHandler.Stub.getDefaultImpl().handleHuoSignIn(extra);
                        return;
                    }
                    // Rethrows an exception the remote side recorded in the reply; otherwise
                    // returns normally.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool on success, on the
                    // fallback return and on exceptions alike.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void handleHuoPay(String extra, HuoOrderInfo info) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(extra);
                    // The 1/0 flag precedes the object's fields and must match the readInt check
                    // in onTransact.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_handleHuoPay, _data, _reply, 0);
                    if (!_status && ILSBSdkRequestRemoteHandler.Stub.getDefaultImpl() != null) {
                        ILSBSdkRequestRemoteHandler.Stub.getDefaultImpl().handleHuoPay(extra, info);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void handleSetHuoRoleInfo(String extra, HuoRoleInfo info) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(extra);
                    // Same presence-flag layout as handleHuoPay, read back by the matching case in
                    // onTransact.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_handleSetHuoRoleInfo, _data, _reply, 0);
                    if (!_status && ILSBSdkRequestRemoteHandler.Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().handleSetHuoRoleInfo(extra, info);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
    /**
     * Does nothing for every call and returns null from asBinder; it can be passed to
     * setDefaultImpl so that unhandled transactions are dropped without error.
     */
    class Default implements ILSBSdkRequestRemoteHandler {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void handleHuoSignIn(String extra) throws RemoteException {

        }

        @Override
        public void handleHuoPay(String extra, HuoOrderInfo info) throws RemoteException {

        }

        @Override
        public void handleSetHuoRoleInfo(String extra, HuoRoleInfo info) throws RemoteException {

        }
    }
}
