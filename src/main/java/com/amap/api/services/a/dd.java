/*
 * Holds one process-wide instance that runs network requests and can hand their results to
 * callbacks through a Handler. The synchronous path goes from b(de, boolean) to b(de, boolean,
 * int), which builds a new dc for each call; a failed or empty first attempt is tried once more
 * with a count of 3 when dc.a(type) allows it. The result and error helpers put a dh holder into a
 * Message for handler e, whose handleMessage picks a callback method by the message's what code.
 * Static c and the instance fields d and e are shared by every caller of the factory.
 */
package com.amap.api.services.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.Proxy;

public class dd extends da {

    /**
     * The single shared instance, created on the first factory call and returned to every later
     * caller.
     */
    private static dd c;
    private ec d;
    private Handler e;

    /**
     * Public factory entry that always passes 5 as the pool-size argument.
     */
    public static dd a(boolean useThreadPool) {
        return a(useThreadPool, 5);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. If the instance exists
     * without d and a later caller asks for useThreadPool, d is filled in then. For example,
     * a(false) followed by a(true) returns the same object, now with d set.
     */
    private static synchronized dd a(boolean useThreadPool, int poolSize) {
        try {
            if (c == null) {
                c = new dd(useThreadPool, poolSize);
            } else if (useThreadPool && c.d == null) {
                c.d = ec.a(poolSize);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // A separate try block, so a failure in the bk setup never stops the instance from being
        // returned.
        try {
            if (bk.b() == null) {
                bk.a(bv.a());
            }
        } catch (Throwable ignored) {
            ;
        }

        return c;
    }

    private dd(boolean useThreadPool, int poolSize) {
        try {
            if (useThreadPool) {
                this.d = ec.a(poolSize);
            }

            // Results are delivered on the main looper when the calling thread has none
            if (Looper.myLooper() == null) {
                this.e = new dd.a(Looper.getMainLooper());
            } else {
                // The no-argument Handler constructor binds to the looper of the thread building
                // this object.
                this.e = new dd.a();
            }
        } catch (Throwable throwable) {
            // Any failure here is logged and swallowed, which can leave d or e unset.
            cf.c(throwable, "NetManger", "NetManger1");
            throwable.printStackTrace();
        }

    }

    @Override
    public byte[] b(de request) throws bf {
        try {
            dg response = this.a(request, false);
            return response != null ? response.a : null;
        } catch (bf exception) {
            throw exception;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            cf.d().b(throwable, "NetManager", "makeSyncPostRequest");
            throw new bf("未知的错误");
        }
    }

    /**
     * Error path: posts what=1, so the handler calls callback.a(error) on the handler's looper
     * thread.
     */
    private void a(final bf error, final df callback) {
        dh holder = new dh();
        holder.a = error;
        holder.b = callback;
        android.os.Message message = android.os.Message.obtain();
        message.obj = holder;
        message.what = 1;
        e.sendMessage(message);
    }

    /**
     * Success path: the data callback runs at once on the calling thread. The completion callback
     * a() runs later, on the handler's thread, once the what=0 message is handled.
     */
    private void a(final dg response, final df callback) {
        callback.a(response.b, response.a);
        dh holder = new dh();
        holder.b = callback;
        android.os.Message message = android.os.Message.obtain();
        message.obj = holder;
        message.what = 0;
        e.sendMessage(message);
    }

    /**
     * The type from dc.a(2, request) decides how a first-attempt bf is handled. When dc.a(type) is
     * true, the error is dropped, response stays null, and the second attempt below runs with 3.
     * Otherwise the error is rethrown.
     */
    public dg b(de request, boolean useCache) throws bf {
        dg response = null;
        int type = dc.a(2, request);

        try {
            response = this.b(request, useCache, type);
        } catch (bf exception) {
            if (!dc.a(type)) {
                throw exception;
            }
        }

        // Second attempt when the first one returned no data and retrying is allowed
        if ((response == null || response.a == null || response.a.length <= 0) && dc.a(type)) {
            try {
                response = this.b(request, useCache, 3);
                return response;
            } catch (bf exception) {
                throw exception;
            }
        } else {
            // A non-empty first response is returned as is, even when another attempt would be
            // allowed.
            return response;
        }
    }

    public dg b(de request, boolean useCache, int retryCount) throws bf {
        try {
            // c(request) runs before the connection is built, and any exception it throws goes
            // through the same catch blocks below.
            c(request);
            Proxy proxy = request.h == null ? null : request.h;
            // A fresh dc is built for every call; retryCount is passed on as the last argument.
            dc connection = new dc(request.f, request.g, proxy, useCache);
            return connection.a(request.i(), request.p(), request.r(), request.q(), request.e(), request.d(), request.s(), retryCount);
        } catch (bf exception) {
            throw exception;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            throw new bf("未知的错误");
        }
    }

    /**
     * The private constructor is used for the main looper; the public one binds to the current
     * thread's looper.
     */
    static class a extends Handler {
        private a(Looper looper) {
            super(looper);
        }

        public a() {
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            try {
                // Codes other than 0 and 1 are ignored. Exceptions thrown by callbacks are printed
                // and swallowed, so they never leave handleMessage.
                switch (msg.what) {
                    case 0:
                        dh completed = (dh) msg.obj;
                        completed.b.a();
                        break;
                    case 1:
                        dh failed = (dh) msg.obj;
                        failed.b.a(failed.a);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }

        }
    }
}
