/*
 * Saves and loads the server's persistent state as JSON with Gson: Main.serverData goes in
 * serverdata.dat inside the given folder, and the repair blacklist in BlackLists.repair goes in a
 * fixed config folder. load fills both statics, creating a new ServerData when there is no data
 * file. If there is no blacklist file, it creates a one-entry default blacklist and calls save so
 * that both files exist afterwards. The three-argument overloads store and read any object under
 * any name.
 */
package com.github.fenrerio.ElrolsUtilities.libs;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.data.ServerData;
import com.github.fenrerio.ElrolsUtilities.init.BlackLists;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonMethods {

    /**
     * Fixed path relative to the working directory, used for the blacklist whatever folder is
     * passed to save or load.
     */
    static File repairBlacklistDir = new File("./config/serverutils");

    public static void save(File file){
        if (!file.exists()) {
            // mkdir makes only the last folder, so its parent must already exist, unlike the
            // mkdirs used by the generic save.
            file.mkdir();
        }
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            String jsonString = gson.toJson(Main.serverData);
            // java.io.File joins the child to the parent even with a leading slash, so this
            // resolves inside the folder.
            try (FileWriter writer = new FileWriter(new File(file, "/serverdata.dat"))) {
                writer.write(jsonString);
            }
        } catch (IOException e) {
            System.out.println("exception " + e.getMessage());
            e.printStackTrace();
        }
        // A separate try block means a failure writing the server data still lets the blacklist be
        // written.
        try {
            if (!repairBlacklistDir.exists()) {
                repairBlacklistDir.mkdir();
            }
            String jsonString = gson.toJson(BlackLists.repair);
            try (FileWriter writer = new FileWriter(repairBlacklistDir+"/"+"repair-blacklist.json")) {
                writer.write(jsonString);
            }
        } catch (IOException e) {
            System.out.println("exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void load(File file){
        Logger.log("Data file: "+file.getAbsolutePath()+"/serverdata.dat");
        ServerData data = null;
        Gson gson = new Gson();
        // One reader variable is reused for the data file and then the blacklist file.
        BufferedReader bufferedReader = null;
        if (new File(file, "serverdata.dat").exists()) {
            try {
                bufferedReader = new BufferedReader(new FileReader(new File(file, "/serverdata.dat")));
                data = gson.fromJson(bufferedReader, ServerData.class);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } finally {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return;
                }
            }
            // Gson returns null for an empty file, which is read as no data.
            Main.serverData = data != null ? data : new ServerData();
        } else {
            Main.serverData = new ServerData();
        }
        if(new File(repairBlacklistDir, "repair-blacklist.json").exists()) {
            List<String> rpList = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(repairBlacklistDir + "/" + "repair-blacklist.json"));
                // Guava's TypeToken supplies the generic List<String> type that Gson needs to
                // build a list of strings.
                rpList = gson.fromJson(bufferedReader, new TypeToken<List<String>>() {
                }.getType());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } finally {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return;
                }
            }
            // The list is replaced rather than added to, so the file's entries become the whole
            // blacklist; an empty file is an empty list.
            BlackLists.repair = new ArrayList<String>();
            if(rpList != null) for(String string : rpList){
                BlackLists.repair.add(string);
            }
        } else {
            BlackLists.repair = new ArrayList<String>();
            // The default blacklist holds one entry; save then writes it to disk, and also
            // rewrites serverdata.dat from the data just loaded.
            BlackLists.repair.add("minecraft:dirt");
            save(file);
        }
    }

    /**
     * Writes any object as pretty JSON to the named file in the folder, making the folder first.
     */
    public static void save(File file, String name, Object object) {
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            String jsonString = new GsonBuilder().setPrettyPrinting().create().toJson(object);
            try (FileWriter writer = new FileWriter(new File(file, name))) {
                writer.write(jsonString);
            }
        } catch (IOException e) {
            System.out.println("exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reads the named file in the folder as the given class. Null when there is no such file or it
     * can not be read.
     */
    public static <T> T load(File file, String name, Class<T> type) {
        File data = new File(file, name);
        if (!data.exists()) {
            // Callers get null rather than a default object, so they must supply their own
            // fallback.
            return null;
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(data));
            T object = new Gson().fromJson(bufferedReader, type);
            bufferedReader.close();
            return object;
        } catch (IOException e) {
            System.out.println("exception " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
