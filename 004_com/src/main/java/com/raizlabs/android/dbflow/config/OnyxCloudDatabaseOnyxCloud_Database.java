/*
 * Describes one on-disk SQLite database named "OnyxCloud" to the DBFlow library by extending
 * DatabaseDefinition. The constructor registers twelve model classes: each is bound to this
 * definition in the shared DatabaseHolder, listed in models, looked up by table name and paired
 * with its table adapter. The same constructor attaches two PushProduct migrations. The overrides
 * turn off foreign keys, in-memory storage, backups and consistency checks, and they take the
 * schema version from OnyxCloudDatabase.VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.OnyxCloudDatabase;
import com.vallezo.android.sdk.data.model.AppProduct;
import com.vallezo.android.sdk.data.model.AppProduct_Table;
import com.vallezo.android.sdk.data.model.ApplicationUpdate;
import com.vallezo.android.sdk.data.model.ApplicationUpdate_Table;
import com.vallezo.android.sdk.data.model.Category;
import com.vallezo.android.sdk.data.model.Category_Table;
import com.vallezo.android.sdk.data.model.Comment;
import com.vallezo.android.sdk.data.model.Comment_Table;
import com.vallezo.android.sdk.data.model.Dictionary;
import com.vallezo.android.sdk.data.model.Dictionary_Table;
import com.vallezo.android.sdk.data.model.DownloadLink;
import com.vallezo.android.sdk.data.model.DownloadLink_Table;
import com.vallezo.android.sdk.data.model.DownloadTask;
import com.vallezo.android.sdk.data.model.DownloadTask_Table;
import com.vallezo.android.sdk.data.model.Member;
import com.vallezo.android.sdk.data.model.Member_Table;
import com.vallezo.android.sdk.data.model.OnyxGroup;
import com.vallezo.android.sdk.data.model.OnyxGroup_Table;
import com.vallezo.android.sdk.data.model.Product;
import com.vallezo.android.sdk.data.model.Product_Table;
import com.vallezo.android.sdk.data.model.PushBroadcast;
import com.vallezo.android.sdk.data.model.PushBroadcast_Table;
import com.vallezo.android.sdk.data.model.PushProduct;
import com.vallezo.android.sdk.data.model.PushProduct_Table;

public final class OnyxCloudDatabaseOnyxCloud_Database extends DatabaseDefinition {
  /**
   * The holder is the shared registry that DBFlow uses to go from a model class to its database.
   * Registering every class here lets any of these models find this definition. The same holder is
   * passed to each adapter.
   */
  public OnyxCloudDatabaseOnyxCloud_Database(DatabaseHolder holder) {
    holder.putDatabaseForTable(PushBroadcast.class, this);
    holder.putDatabaseForTable(DownloadTask.class, this);
    holder.putDatabaseForTable(Comment.class, this);
    holder.putDatabaseForTable(DownloadLink.class, this);
    holder.putDatabaseForTable(PushProduct.class, this);
    holder.putDatabaseForTable(ApplicationUpdate.class, this);
    holder.putDatabaseForTable(Member.class, this);
    holder.putDatabaseForTable(OnyxGroup.class, this);
    holder.putDatabaseForTable(Category.class, this);
    holder.putDatabaseForTable(AppProduct.class, this);
    holder.putDatabaseForTable(Dictionary.class, this);
    holder.putDatabaseForTable(Product.class, this);

    // Each model gets three entries that must agree: one in the models list, one in the table-name
    // map and one in the adapter map. A class added to only some of them cannot be looked up in
    // the others.
    models.add(PushBroadcast.class);
    modelTableNames.put("PushBroadcast", PushBroadcast.class);
    modelAdapters.put(PushBroadcast.class, new PushBroadcast_Table(holder, this));

    models.add(DownloadTask.class);
    modelTableNames.put("DownloadTask", DownloadTask.class);
    modelAdapters.put(DownloadTask.class, new DownloadTask_Table(holder, this));

    models.add(Comment.class);
    modelTableNames.put("Comment", Comment.class);
    modelAdapters.put(Comment.class, new Comment_Table(holder, this));

    models.add(DownloadLink.class);
    // This table name differs from the class name. A lookup for "DownloadsHistory" returns
    // DownloadLink, and a lookup for "DownloadLink" finds nothing in this map.
    modelTableNames.put("DownloadsHistory", DownloadLink.class);
    modelAdapters.put(DownloadLink.class, new DownloadLink_Table(holder, this));

    models.add(PushProduct.class);
    modelTableNames.put("PushProduct", PushProduct.class);
    modelAdapters.put(PushProduct.class, new PushProduct_Table(holder, this));

    models.add(ApplicationUpdate.class);
    modelTableNames.put("ApplicationUpdate", ApplicationUpdate.class);
    modelAdapters.put(ApplicationUpdate.class, new ApplicationUpdate_Table(holder, this));

    models.add(Member.class);
    modelTableNames.put("Member", Member.class);
    modelAdapters.put(Member.class, new Member_Table(holder, this));

    models.add(OnyxGroup.class);
    modelTableNames.put("OnyxGroup", OnyxGroup.class);
    modelAdapters.put(OnyxGroup.class, new OnyxGroup_Table(holder, this));

    models.add(Category.class);
    modelTableNames.put("Category", Category.class);
    modelAdapters.put(Category.class, new Category_Table(holder, this));

    models.add(AppProduct.class);
    modelTableNames.put("AppProduct", AppProduct.class);
    modelAdapters.put(AppProduct.class, new AppProduct_Table(holder, this));

    models.add(Dictionary.class);
    modelTableNames.put("Dictionary", Dictionary.class);
    modelAdapters.put(Dictionary.class, new Dictionary_Table(holder, this));

    models.add(Product.class);
    modelTableNames.put("Product", Product.class);
    modelAdapters.put(Product.class, new Product_Table(holder, this));
    // Both migrations target PushProduct and are keyed by the schema versions 3 and 2. They are
    // added after the adapters have been created.
    addMigration(3, new OnyxCloudDatabase.Version3PushProductMigration(PushProduct.class));
    addMigration(2, new OnyxCloudDatabase.Version2PushProductMigration(PushProduct.class));


  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    // Points back to the class that holds the database constants, such as VERSION.
    return OnyxCloudDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // SQLite leaves foreign-key enforcement off unless it is turned on, so references between
    // these tables are not checked by the database.
    return false;
  }

  @Override
  public final boolean isInMemory() {
    // The database is kept in a file, so its data outlives the process.
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    // With no backup copy kept, a failed open has no fallback copy to restore.
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // Raising this value above the stored version makes DBFlow treat the database as needing an
    // upgrade, and the migrations registered above are tied to that version number.
    return OnyxCloudDatabase.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    // The name used for the database, and changing it points the app at a different, empty
    // database.
    return "OnyxCloud";
  }
}
