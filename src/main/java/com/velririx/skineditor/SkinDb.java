/*
 * Keeps the app's list of saved skin records and persists it as a JSON array in a private file,
 * while the skin images live in separate PNG files named in each record. The constructor loads
 * that file into a static list, so every instance shares the list, and each new instance replaces
 * it with what is on disk. put() stamps ids and dates and appends a record; save() sorts the list
 * and rewrites the whole file. The static helpers each build a fresh instance, add and save a
 * record, and then write the image under the record's filename.
 */
package com.velririx.skineditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SkinDb {

    private Context context;

    private static final String LOG_TAG = "SkinStudio";
    private static final String SKIN_DATABASE_FILE = "skinsss.db";
    /**
     * Shared by all instances and reset by every constructor call, so additions made through an
     * older instance are lost unless they were saved first.
     */
    private static List<SavedSkin> skins;

    /**
     * Process-wide selection that only the setter changes; nothing here loads or saves it.
     */
    private static SavedSkin selectedSkin = null;

    public static Bitmap getSelectedSkinData() {
        return selectedSkinData;
    }

    public static void setSelectedSkinData(Bitmap selectedSkinData) {
    }

    public static SavedSkin getSelectedSkin() {
        return selectedSkin;
    }

    public static void setSelectedSkin(SavedSkin selectedSkin) {
        SkinDb.selectedSkin = selectedSkin;
    }

    public static Bitmap selectedSkinData = null;

    /**
     * Reads the whole file into one buffer sized by its length and decodes it with Gson; a missing
     * file or any exception is logged and leaves the empty list in place.
     */
    public SkinDb(Context c) {
        skins = new ArrayList<SavedSkin>();

        this.context = c;
        File file = c.getFileStreamPath(SKIN_DATABASE_FILE);
        if (file.exists()) {
            try {
                FileInputStream fIn = c.openFileInput(SKIN_DATABASE_FILE);
                BufferedInputStream bis = new BufferedInputStream(fIn);
                byte[] temp = new byte[(int)file.length()];
                bis.read(temp);
                bis.close();
                fIn.close();
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic type, so Gson builds SavedSkin objects
                // rather than plain maps.
                List<SavedSkin> skinz = gson.fromJson(new String(temp), new TypeToken<List<SavedSkin>>(){}.getType());

                // An empty file decodes to null, which keeps the empty list.
                if (skinz != null) {
                    skins = skinz;
                }

                for (SavedSkin skin : skins) {
                }

            } catch (Exception ex) {
                Log.e(LOG_TAG, ex.toString());
            }
        } else {
            Log.e(LOG_TAG, "File does not exist...");
        }
    }

    /**
     * Gson writes these fields by name, so renaming a field changes its JSON key and loses that
     * value when older files are read. id, createdAt and modifiedAt have no setters; only put()
     * assigns them.
     */
    public static class SavedSkin implements Serializable {
        private static final long serialVersionUID = -4820938194243296167L;
        private String name;
        private String filename;
        private String id;
        private String sourceObjectId;
        private String sourceName;
        private Date createdAt;
        private Date modifiedAt;
        private String location;
        private String locationExtra;
        private String sourceUserId;
        private String sourceUserName;


        private List<Integer> colorsUsed;

        public String getId() {
            return id;
        }

        public Date getCreatedAt() {
            return createdAt;
        }

        public Date getModifiedAt() {
            return modifiedAt;
        }

        /**
         * For an unsaved skin named Red with no source this yields "Id: not-saved, Name: Red
         * <ParseObjectId:null>".
         */
        public String describe () {
            return String.format("Id: %s, Name: %s <ParseObjectId:%s>",
                    getId() != null ? getId() : "not-saved",
                    getName(), getSourceObjectId());
        }

        public String getFilename() {

            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;

        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocationExtra() {
            return locationExtra;
        }

        public void setLocationExtra(String locationExtra) {
            this.locationExtra = locationExtra;
        }

        public String getSourceObjectId() {
            return sourceObjectId;
        }

        public void setSourceObjectId(String sourceObjectId) {
            this.sourceObjectId = sourceObjectId;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSourceUserId() {
            return sourceUserId;
        }

        public void setSourceUserId(String sourceUserId) {
            this.sourceUserId = sourceUserId;
        }

        public String getSourceUserName() {
            return sourceUserName;
        }

        public void setSourceUserName(String sourceUserName) {
            this.sourceUserName = sourceUserName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Integer> getColorsUsed() {
            return colorsUsed;
        }

        public void setColorsUsed(List<Integer> colorsUsed) {
            this.colorsUsed = colorsUsed;
        }
    }

    public List<SavedSkin> getSkins() {
        return skins;
    }

    public void setSkins(List<SavedSkin> skins) {
        this.skins = skins;
    }

    /**
     * Changes memory only; the record reaches disk when save() is next called.
     */
    public void put(SavedSkin skin) {
        put(skin, false);
    }

    /**
     * A record that already has an id keeps both its id and its createdAt, while modifiedAt is
     * refreshed on every call. The list is not checked for duplicates, so putting the same record
     * twice stores it twice. A false result with save off does not mean failure.
     */
    public Boolean put(SavedSkin skin, Boolean save) {
        if (skin.getId() == null) {
            skin.id = UUID.randomUUID().toString();
            skin.createdAt = new Date();
        }

        skin.modifiedAt = new Date();

        skins.add(skin);

        if (save) {
            return save();
        } else {
            return false;
        }
    }

    public SavedSkin get(int position) {
        // With three skins, position 2 returns the third one, and position 3 or -1 returns null.
        if ((position < 0) || (skins.size() < 1) || (position >= skins.size())) {
            return null;
        } else {
            return skins.get(position);
        }
    }

    /**
     * Linear scan that returns the first match; it calls equals on each stored id, so every stored
     * record needs a non-null id, which put() guarantees.
     */
    public SavedSkin getById (String id) {
        for (SavedSkin skin : skins) {
            if (skin.getId().equals(id)) return skin;
        }
        return null;
    }

    /**
     * The image file is deleted first, and a failure there is only logged, so the record is still
     * removed and saved even if the file remains. An unknown id changes nothing and does not write
     * the file.
     */
    public void deleteById(String id) {
        SavedSkin theSkin = getById(id);
        if (theSkin != null) {
            try {
                if (!context.deleteFile(theSkin.getFilename())) {
                    Log.e(LOG_TAG, "Not deleted file!");
                }
            } catch (Exception ex) {
                Log.e(LOG_TAG, "Error deleting skin file " + ex.toString());
            }

            // theSkin came from this list, so indexOf finds it.
            int index = skins.indexOf(theSkin);
            skins.remove(index);
            save();
        }
    }

    /**
     * Works on a fresh copy loaded from disk, not on any existing instance. The old entry with the
     * same id is dropped, and put() re-adds the given record with its id and createdAt kept and a
     * new modifiedAt, so after sorting it comes first. If no entry matches, the record is simply
     * added.
     */
    public static Boolean update(Context c, SavedSkin savedSkin) {
        SkinDb skinDb = new SkinDb(c);
        SavedSkin oldSkin = null;
        for (SavedSkin skin : skinDb.getSkins()) {
            if (skin.getId().equals(savedSkin.getId())) {
                oldSkin = skin;
                Log.d("SKINDAB", "YES");
                break;
            }
        }

        if (oldSkin != null) {
            Log.d("SKINDAB", "NO");
            skinDb.getSkins().remove(oldSkin);
        }

        return skinDb.put(savedSkin, true);
    }

    /**
     * Sorts newest-modified first, because rhs is compared to lhs: of two records, the one
     * modified later ends up at index 0. The file is then replaced entirely; an open or write
     * failure is logged and returns false.
     */
    public Boolean save () {
        try {

            Collections.sort(skins, new Comparator<SavedSkin>() {
                @Override
                public int compare(SavedSkin lhs, SavedSkin rhs) {
                    return  rhs.getModifiedAt().compareTo(lhs.getModifiedAt());
                }
            });

            Gson gson = new Gson();
            String outStr = gson.toJson(skins);
            FileOutputStream fOut = context.openFileOutput(SKIN_DATABASE_FILE, Context.MODE_PRIVATE);
            try {
                fOut.write(outStr.getBytes());
                fOut.close();
            } catch (IOException ex) {
                Log.e(LOG_TAG, ex.toString());
                return false;
            }

        } catch (FileNotFoundException ex) {
            Log.e(LOG_TAG, ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Same as the three-argument form with no intent.
     */
    public static SavedSkin importSkin (Context c, ParseProxyObject parseProxyObject) {
       return importSkin(c, parseProxyObject, null);
    }

    /**
     * The record is saved before the image bytes are decoded and written, so it exists on disk
     * even if the image step throws. The toast reports only whether the record was saved.
     */
    public static SavedSkin importSkin (Context c, ParseProxyObject parseProxyObject, Intent intent) {
        byte[] ba = parseProxyObject.getBytes("skin_image");
        SkinDb skinDb = new SkinDb(c);
        // A random UUID name keeps image files from colliding; the same name is stored in the
        // record, so deleteById removes this file.
        String uniqueName = String.format("%s.png", UUID.randomUUID().toString());
        SavedSkin savedSkin = new SavedSkin();
        savedSkin.setName(parseProxyObject.getString("name"));
        savedSkin.setFilename(uniqueName);
        savedSkin.setLocation("PRIVATE");
        savedSkin.setSourceObjectId(parseProxyObject.getObjectId());
        Boolean saved = skinDb.put(savedSkin, true);

        Bitmap b = BitmapFactory.decodeByteArray(ba, 0, ba.length);

        //If this skin is old, use the skin converter

        if (b.getHeight() == 32) {
            Log.v(LOG_TAG, "This skin uses v1 skin format.  Migration to v2 is required.");
            b = SkinMigrationAssistant.convertSkin(c, b, 2);
        }

        SkinUtilities.saveBitmapInternalStorage(c, b, uniqueName);

        if (saved) {
            Toast.makeText(c, "Imported to My Skins!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(c, "Error importing skin", Toast.LENGTH_LONG).show();
        }

        return savedSkin;

    }

    /**
     * A null name falls back to "Minecraft Skin", and a template with no filename gets
     * "white_skin.png". A null template, or a failure to open, decode or save the asset, produces
     * a blank skin instead. The record is saved and the toast shown before any image is written.
     */
    public static SavedSkin createSkin (Context c, TemplateSkin template, String name) {
        SkinDb skinDb = new SkinDb(c);
        String uniqueName = String.format("%s.png", UUID.randomUUID().toString());
        SavedSkin newSkin = new SavedSkin();

        if (name == null) {
            name = "Minecraft Skin";
        }

        newSkin.setName(name);
        newSkin.setFilename(uniqueName);
        newSkin.setLocation("PRIVATE");

        Boolean saved = skinDb.put(newSkin, true);

        if (saved) {
            Toast.makeText(c, "Created Skin!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(c, "Error creating skin", Toast.LENGTH_LONG).show();
        }
        Boolean blankSkin = false;

        if (template != null) {
            if (template.getFilename() == null) {
                template.setFilename("white_skin.png");
            }

            if (template.getFilename() == null) {
                blankSkin = true;
            } else {
                try {
                    InputStream templateStream = c.getAssets().open(template.getFilename());
                    // decodeStream returns null for data it cannot decode, and the resulting
                    // exception on getHeight falls into the catch below, giving a blank skin.
                    Bitmap copyBmp = BitmapFactory.decodeStream(templateStream);
                    templateStream.close();
                    if (copyBmp.getHeight() == 32) {
                        Log.v(LOG_TAG, "This skin uses v1 skin format.  Migration to v2 is required.");
                        copyBmp = SkinMigrationAssistant.convertSkin(c, copyBmp, 2);
                    }
                    SkinUtilities.saveBitmapInternalStorage(c, copyBmp, uniqueName);

                } catch (Exception ex) {
                    blankSkin = true;

                }
            }
        } else {
            blankSkin = true;
        }

        if (blankSkin) {
            // createBitmap returns a fully transparent 64 by 32 image, so the height check always
            // passes and the blank skin always goes through the converter before it is saved.
            Bitmap blankb = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
            if (blankb.getHeight() == 32) {
                Log.v(LOG_TAG, "This skin uses v1 skin format.  Migration to v2 is required.");
                blankb = SkinMigrationAssistant.convertSkin(c, blankb, 2);
            }
            SkinUtilities.saveBitmapInternalStorage(c, blankb, uniqueName);
        }

        return newSkin;

    }

    /**
     * Follows the createSkin pattern with a bitmap from the caller, which must be non-null because
     * its height is read. The record is saved before the image is converted and written.
     */
    public static SavedSkin createSkinFromBitmap (Context c, Bitmap bitmapSkin, String name) {
        SkinDb skinDb = new SkinDb(c);
        String uniqueName = String.format("%s.png", UUID.randomUUID().toString());
        SavedSkin newSkin = new SavedSkin();

        if (name == null) {
            name = "Minecraft Skin";
        }
        newSkin.setName(name);
        newSkin.setFilename(uniqueName);
        newSkin.setLocation("PRIVATE");

        Boolean saved = skinDb.put(newSkin, true);

        if (saved) {
            Toast.makeText(c, "Created Skin!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(c, "Error creating skin", Toast.LENGTH_LONG).show();
        }

        if (bitmapSkin.getHeight() == 32) {
            Log.v(LOG_TAG, "This skin uses v1 skin format.  Migration to v2 is required.");
            bitmapSkin = SkinMigrationAssistant.convertSkin(c, bitmapSkin, 2);
        }

        SkinUtilities.saveBitmapInternalStorage(c, bitmapSkin, uniqueName);

        return newSkin;

    }


}
