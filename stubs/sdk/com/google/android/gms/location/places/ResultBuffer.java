/* Stand-in for Google Maps/Places (play-services-maps and -places are not served at 16.x): called
 * members only. The rows of one Places reply with its status. */
package com.google.android.gms.location.places;

import android.os.Bundle;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Copies the rows; after release or close, getCount gives 0 and iteration is empty, but get
 * throws.
 */
abstract class ResultBuffer<T> implements DataBuffer<T>, Result {
    private final Status status;
    private List<T> rows;

    ResultBuffer(Status status, List<T> rows) {
        this.status = status;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public T get(int i) {
        return rows.get(i);
    }

    @Override
    public Bundle getMetadata() {
        return null;
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public boolean isClosed() {
        return rows == null;
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(rows == null ? new ArrayList<T>() : rows).iterator();
    }

    @Override
    public Iterator<T> singleRefIterator() {
        return iterator();
    }

    @Override
    public void release() {
        rows = null;
    }
}
