/*
 * One task class covering five jobs, chosen by the kind that the constructor used stores in c (0
 * to 4). In c(), kinds 0, 3 and 4 report a status to a callback through t with a fresh zo.f1_2;
 * kind 0 builds that status from a compressor-name message. Kinds 1 and 2 run d() between
 * jp.b_2.c()/a() and jp.b_2.e(). In d(), kind 1 hands headers to the owner's a.u and kind 2 drains
 * an o5_2 of input streams into a.v. Both kinds skip their work once the owner's b holds a status,
 * and on failure they store a new status in b and pass it to c.j.o.
 */
package bp;

import java.io.InputStream;
import java.util.logging.Logger;

public final class a0_2 extends r2.c_2 {
    // selects which of the merged tasks this runnable performs
    public final int c;
    /**
     * The owner object; kinds 1 and 2 cast it to c0_2, and the other kinds only store it.
     */
    public final Object f;
    /**
     * The callback for kinds 0, 3 and 4; kinds 1 and 2 store jp.a_2.b here instead.
     */
    public final Object d;
    /**
     * Per-kind payload: compressor name (0), headers (1), stream source (2), or status (3 and 4).
     */
    public final Object e;

    /**
     * Kind 2; the superclass receives 1 and the owner's c.f.
     */
    public a0_2(c0_2 owner, o5_2 messages) {
        super(1, owner.c.f);
        jp.c_2 link = jp.a_2.b;
        c = 2;
        f = owner;
        d = link;
        e = messages;
    }

    @Override
    public final void c() {
        int kind = c;
        Object payload = this.e;
        Object owner = f;
        Object target = this.d;
        switch (kind) {
            case 0:
                {
                    com.bumptech.glide.f_2 callback = (com.bumptech.glide.f_2) target;
                    // Example: the name "foo" gives the description "Unable to find compressor by
                    // name foo" on the status taken from zo.t1_2.l.
                    zo.t1_2 status = zo.t1_2.l.g(String.format("Unable to find compressor by name %s", (String) payload));
                    zo.f1_2 headers = new zo.f1_2();
                    callback.t(headers, status);
                    return;
                }
            case 1:
                {
                    c0_2 handler = (c0_2) owner;
                    d0_2 startOwner = handler.c;
                    d0_2 endOwner = handler.c;
                    jp.c_2 tag = startOwner.b;
                    jp.b_2.c();
                    jp.b_2.a();
                    try {
                        d();
                    } finally {
                        // jp.b_2.e() sits in finally, so it follows the earlier c() and a() calls
                        // even when d() throws.
                        jp.c_2 endTag = endOwner.b;
                        jp.b_2.e();
                    }
                    return;
                }
            case 2:
                {
                    c0_2 handler = (c0_2) owner;
                    d0_2 startOwner = handler.c;
                    d0_2 endOwner = handler.c;
                    jp.c_2 tag = startOwner.b;
                    jp.b_2.c();
                    jp.b_2.a();
                    try {
                        d();
                    } finally {
                        jp.c_2 endTag = endOwner.b;
                        jp.b_2.e();
                    }
                    return;
                }
            case 3:
                {
                    com.bumptech.glide.f_2 callback = (com.bumptech.glide.f_2) target;
                    zo.t1_2 status = (zo.t1_2) payload;
                    callback.t(new zo.f1_2(), status);
                    return;
                }
            // Kind 4, and any value outside 0 to 3, takes the same path as kind 3.
            default:
                {
                    com.bumptech.glide.f_2 callback = (com.bumptech.glide.f_2) target;
                    zo.t1_2 status = (zo.t1_2) payload;
                    callback.t(new zo.f1_2(), status);
                    return;
                }
        }
    }

    @Override
    public final void d() {
        int kind = c;
        Object payload = this.e;
        Object owner = f;
        switch (kind) {
            case 1:
                {
                    c0_2 handler = (c0_2) owner;
                    // A status already stored in b means an earlier task for this owner failed, so
                    // these headers are dropped.
                    if (handler.b == null) {
                        try {
                            ((c0_2) owner).a.u((zo.f1_2) payload);
                        } catch (Throwable error) {
                            // Storing the status in b before calling o makes later kind 1 and 2
                            // tasks for the same owner skip their work.
                            zo.t1_2 status = handler.b = zo.t1_2.f.f(error).g("Failed to read headers");
                            handler.c.j.o(status);
                        }
                    }
                    return;
                }
            default:
                {
                    c0_2 handler = (c0_2) owner;
                    if (handler.b != null) {
                        // already failed: close every pending stream
                        o5_2 messages = (o5_2) payload;
                        Logger log = q1_2.a;
                        while (true) {
                            InputStream stream = messages.next();
                            if (stream == null) {
                                return;
                            }
                            // Each remaining stream is handed to q1_2.b until next() returns null.
                            q1_2.b(stream);
                        }
                    }
                    try {
                        while (true) {
                            InputStream stream = ((o5_2) payload).next();
                            if (stream == null) {
                                return;
                            }
                            try {
                                ((c0_2) owner).a.v(((c0_2) owner).c.a.b(stream));
                            } catch (Throwable error) {
                                // The failing stream is released with q1_2.b and the error
                                // rethrown, so the outer catch releases the remaining streams
                                // before reporting.
                                q1_2.b(stream);
                                throw error;
                            }
                            // A stream whose content was passed on successfully is closed here,
                            // before the next one is fetched.
                            stream.close();
                        }
                    } catch (Throwable error) {
                        o5_2 messages = (o5_2) payload;
                        Logger log = q1_2.a;
                        while (true) {
                            InputStream stream = messages.next();
                            if (stream == null) {
                                break;
                            }
                            q1_2.b(stream);
                        }
                        // Same failure path as kind 1, but described as "Failed to read message.".
                        zo.t1_2 status = handler.b = zo.t1_2.f.f(error).g("Failed to read message.");
                        handler.c.j.o(status);
                        return;
                    }
                }
        }
    }

    public a0_2(c0_2 owner, zo.f1_2 headers) {
        super(1, owner.c.f);
        jp.c_2 link = jp.a_2.b;
        c = 1;
        f = owner;
        d = link;
        e = headers;
    }

    public a0_2(d0_2 owner, com.bumptech.glide.f_2 callback, String compressorName) {
        super(1, owner.f);
        c = 0;
        f = owner;
        d = callback;
        e = compressorName;
    }

    public a0_2(t0_2 owner, com.bumptech.glide.f_2 callback, zo.t1_2 status) {
        super(1, owner.c);
        c = 3;
        f = owner;
        this.d = callback;
        this.e = status;
    }

    public a0_2(w2_2 owner, com.bumptech.glide.f_2 callback, zo.t1_2 status) {
        super(1, owner.e);
        c = 4;
        f = owner;
        d = callback;
        e = status;
    }
}
