/*
 * Holds app-wide state in one instance created when the class loads and reached through
 * getInstance: a single voice file name and value, a list of voice names and values, a
 * PendingIntent field and a counter. Setters only store the references they receive and getters
 * hand them back unchanged, so callers share the same arrays.
 */
package com.belriren.boytogirlvoicechangeroncall;

import android.app.PendingIntent;

public class GlobalVariableClass {

    private static final GlobalVariableClass instance = new GlobalVariableClass();
    PendingIntent obj;
    /**
     * Starts at 0 and changes only through SetDeleting_value.
     */
    private int deleting_value=0;

    private GlobalVariableClass() {
        // Constructor hidden because this is a singleton
    }

    public static GlobalVariableClass getInstance() {
        return instance;
    }

    //   store voice filename and its value
    String store_file_name;
    int store_file_value;
    public void StoreData(String file_name, int file_value){
        this.store_file_name=file_name;
        this.store_file_value=file_value;
    }

    public String getStoreFileName() {
        return store_file_name;
    }
    public int getStoreFileValue() {
        return store_file_value;
    }

    String FileNames[];
    int FileValues[];

    /**
     * Keeps both array references as given; nothing checks that the two arrays have the same
     * length.
     */
    public void StoreVoiceList(String fileNames[], int fileValues[]){
        this.FileNames=fileNames;
        this.FileValues=fileValues;
    }
    public String[] getVoiceFileNames() {
        return FileNames;
    }
    public int[] getVoiceFileValues() {
        return FileValues;
    }

    public void SetDeleting_value(int deleting_value) {
        this.deleting_value = deleting_value;
    }
    public int GetDeleting_Value() {
        return deleting_value;
    }

}
