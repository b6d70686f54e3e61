/*
 * Gson fills this from a get-data.php reply. @Keep stops code shrinking from renaming the fields,
 * whose names must match the JSON keys.
 */
package com.selvivo.sl.Models;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One reply of get-data.php: the paged video list ("data") or the list of rows ("funcData").
 */
@Keep
public class DataModel {
    /**
     * Each list is null when its key is missing from the reply.
     */
    private List<VideoModels> data;
    private List<FuncModel> funcData;

    public List<VideoModels> getData() {
        return data;
    }

    public List<FuncModel> getFuncData() {
        return funcData;
    }
}
