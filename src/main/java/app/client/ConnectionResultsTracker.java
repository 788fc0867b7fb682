/*
 * Collects one connection result per API key and completes a task once every key has reported. The
 * constructor seeds each key with a null status and counts the distinct keys. Each setResult
 * records a status and message, marks any failure and decrements the count. At zero the task fails
 * with an AvailabilityException over all statuses if any status failed; otherwise it succeeds with
 * the map of messages.
 */
package app.client;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.api2.AvailabilityException;
import app.api2.GoogleApi;
import android.util.ArrayMap;
import api.availability.Status2;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public final class ConnectionResultsTracker {
    private final ArrayMap<ApiKey<?>, String> errorMessages;
    private final TaskCompletionSource<Map<ApiKey<?>, String>> resultSource;
    private boolean hasError;
    private final ArrayMap<ApiKey<?>, Status2> results;
    private int pendingCount;

    public ConnectionResultsTracker(Iterable<? extends GoogleApi<?>> clients){
        this.errorMessages = new ArrayMap();
        this.resultSource = new TaskCompletionSource();
        this.hasError = false;
        this.results = new ArrayMap();
        Iterator iterator = clients.iterator();
        while (iterator.hasNext()) {
            this.results.put(((GoogleApi)iterator.next()).getKey(), null);
        }
        // Duplicate keys collapse in the map, so the count is the number of distinct APIs; with no
        // clients it starts at zero and nothing ever completes the task.
        this.pendingCount = this.results.keySet().size();
    }

    public final Task<Map<ApiKey<?>, String>> getTask(){
        try{
            return this.resultSource.getTask();
        } catch(ResultsException e){
            return null;
        }
    }

    // Records one API's result; once every API has reported, the task is completed.
    public final void setResult(ApiKey<?> key, Status2 status, String errorMessage){
        ArrayMap<ApiKey<?>, Status2> resultMap = this.results;
        String text = "0";
        int parsed = Integer.parseInt("0");
        String fallback = "18";
        String marker;
        int step;
        if(parsed != 0){
            marker = "0";
            step = 8;
        } else {
            resultMap.put(key, status);
            step = 4;
            marker = "18";
        }

        ConnectionResultsTracker tracker = null;
        ArrayMap<ApiKey<?>, String> messageMap;
        if (step != 0){
            messageMap = this.errorMessages;
            step = 0;
            marker = "0";
        } else {
            step += 15;
            messageMap = null;
        }

        if (Integer.parseInt(marker) != 0){
            step += 12;
            fallback = marker;
        } else {
            // Along the path taken, the status is stored first and the message is stored here,
            // before the count changes.
            messageMap.put(key, errorMessage);
            step += 8;
        }

        ConnectionResultsTracker target;
        if (step != 0){
            target = this;
            tracker = target;
        } else {
            text = fallback;
            target = null;
        }

        // text stays "0", so this is always pendingCount minus one.
        target.pendingCount = Integer.parseInt(text) != 0 ? 1 : tracker.pendingCount - 1;
        if (!status.isSuccess()){
            this.hasError = true;
        }

        // Completion happens only on the call that brings the count to exactly zero.
        if (this.pendingCount == 0){
            if (this.hasError){
                Exception exc = new AvailabilityException(this.results);
                this.resultSource.setException(exc);
            } else
                this.resultSource.setResult(this.errorMessages);
        }
    }

    public final Set<ApiKey<?>> getKeys() {
        try{
            return this.results.keySet();
        } catch(ResultsException e){
            return null;
        }
    }
}
