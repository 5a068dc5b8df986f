package app.task;

import android.os.AsyncTask;

import d0.k;
import d0.q.b.g;

public final class ProducerTask<T> extends AsyncTask<k, k, T> {
    public d0.q.a.a<? extends T> producer;

    public ProducerTask() {
        super();
        this.producer = null;
    }

    @Override
    public T doInBackground(k[] params) {
        g.f(params, "params");
        // Read once into a local, so the check and the call use the same producer. With no
        // producer set, the result is null.
        d0.q.a.a<? extends T> producer = this.producer;
        return producer != null ? producer.a() : null;
    }

    @Override
    public void onPostExecute(T t) {
        super.onPostExecute(t);
    }
}
