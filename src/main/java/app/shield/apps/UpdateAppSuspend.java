package app.shield.apps;

import app.dao.AppsDao;
import app.dao.ShieldCleanupStatement;

import com.dravirio.home.shield.data.database.ShieldDatabase_Impl;

import io.sentry.D1_2;
import io.sentry.Q2_2;
import io.sentry.g0_2;

import kotlin.jvm.functions.Function2;

public final class UpdateAppSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final AppRepository repository;
    public final long rowId;
    public final String packageName;

    public UpdateAppSuspend(AppRepository repository, long rowid, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.rowId = rowid;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        long j = this.rowId;
        return new UpdateAppSuspend(this.repository, j, this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        UpdateAppSuspend coroutine = (UpdateAppSuspend)create((kotlinx.coroutines.CoroutineScope) x, (kotlin.coroutines.Continuation) y);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result is discarded and Unit is returned. This holds only while invokeSuspend never
        // suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppsDao dao = this.repository.appDao;
        // trace the query under the current span, if any
        g0_2 activeSpan = D1_2.c();
        g0_2 span;
        if (activeSpan != null) {
            // Child span for this query, present only while a span is active on the current scope.
            span = activeSpan.v("db.sql.room", "com.dravirio.home.shield.data.database.AppsDao");
        } else {
            span = null;
        }
        L0.p_2 database = (ShieldDatabase_Impl) dao.database;
        database.b();
        L0.w_2 statement = (ShieldCleanupStatement) dao.updateStatement;
        P0.f_2 boundStatement = statement.a();
        // Index 1 takes rowId and index 2 takes the package name.
        boundStatement.t(1, this.rowId);
        String name = this.packageName;
        // A null name takes its own branch instead of being passed to o.
        if (name == null) {
            boundStatement.M(2);
        } else {
            boundStatement.o(2, name);
        }
        database.c();
        try {
            boundStatement.y();
            database.i();
            if (span != null) {
                // The span is marked OK only after the statement and i() both return. If either
                // throws, the span is finished without a status.
                span.a(Q2_2.OK);
            }
        } finally {
            // This block runs on every path, so the span is always finished and the statement is
            // always handed back through statement.c.
            database.f();
            if (span != null) {
                span.finish();
            }
            statement.c(boundStatement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
