package com.ixrivel.network;

import android.content.Context;
import android.content.ContextWrapper;

import com.ixrivel.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of every API call. It ends the call's loading indicator, unwraps the APIResult
 * envelope and hands on: onAPISuccess(data) for code 1000, else onFailure with an APIException
 * (and onAPIFailureWithData when the error reply carries data); a network error also goes to
 * onFailure. By default a failure is shown to the user on the callback's activity.
 */
public class BaseCallback<T> implements Callback<APIResult<T>> {
    private final BaseActivity baseActivity;

    public BaseCallback(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public BaseCallback(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof BaseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        this.baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    public void onResponse(Call<APIResult<T>> call, Response<APIResult<T>> response) {
        APIResult<T> result = response.body();
        if (result == null) {
            onFailure(call, new APIException(response.code(), response.message()));
        } else if (!result.isSuccess()) {
            if (result.getData() != null) {
                onAPIFailureWithData(result.getData());
            }
            onFailure(call, new APIException(result.getStatus(), result.getMessage()));
        } else {
            APIManager.getInstance().finishAPIRequest(baseActivity, call.request());
            onAPISuccess(result.getData());
        }
    }

    @Override
    public void onFailure(Call<APIResult<T>> call, Throwable t) {
        APIManager.getInstance().finishAPIRequest(baseActivity, call.request());
        onAPIFailure(t);
    }

    public void onAPISuccess(T data) {
    }

    /** Shows the error: the server's message for an API error, else the network error. */
    public void onAPIFailure(Throwable throwable) {
        if (baseActivity != null && baseActivity.isActive()) {
            String message = throwable instanceof APIException
                    ? ((APIException) throwable).getErrorMessage() : throwable.getMessage();
            baseActivity.showMessage(message);
        }
    }

    /** Hook: an error reply that carries data. */
    public void onAPIFailureWithData(Object data) {
    }
}
