package com.google.android.gms.tasks;

/** Stand-in for the tasks library's success listener, called by the store stand-in's tasks (a9.e_2). */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
