/*
 * AsyncTask that runs an optional producer function on a background thread and hands its result to
 * onPostExecute; set producer before execute is called.
 */
package app.task;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProducerTask<T> extends AsyncTask<Unit, Unit, T> {
    public Function0<? extends T> producer;

    public ProducerTask() {
        super();
        this.producer = null;
    }

    @Override
    public T doInBackground(Unit[] params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Function0<? extends T> producer = this.producer;
        // With no producer set, the task finishes with a null result instead of failing.
        return producer != null ? producer.invoke() : null;
    }

    @Override
    public void onPostExecute(T t) {
        super.onPostExecute(t);
    }
}
