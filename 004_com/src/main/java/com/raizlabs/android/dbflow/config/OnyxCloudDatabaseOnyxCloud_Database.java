package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.OnyxCloudDatabase;
import com.vallezo.android.sdk.data.model.AppProduct_Table;
import com.vallezo.android.sdk.data.model.ApplicationUpdate_Table;
import com.vallezo.android.sdk.data.model.Category_Table;
import com.vallezo.android.sdk.data.model.Comment_Table;
import com.vallezo.android.sdk.data.model.Dictionary_Table;
import com.vallezo.android.sdk.data.model.DownloadLink_Table;
import com.vallezo.android.sdk.data.model.DownloadTask_Table;
import com.vallezo.android.sdk.data.model.Member_Table;
import com.vallezo.android.sdk.data.model.OnyxGroup_Table;
import com.vallezo.android.sdk.data.model.Product_Table;
import com.vallezo.android.sdk.data.model.PushBroadcast_Table;
import com.vallezo.android.sdk.data.model.PushProduct;
import com.vallezo.android.sdk.data.model.PushProduct_Table;

public final class OnyxCloudDatabaseOnyxCloud_Database extends DatabaseDefinition {
  public OnyxCloudDatabaseOnyxCloud_Database(DatabaseHolder holder) {
    // Each adapter is registered with the holder, under its table name and as the model's adapter.
    // DownloadLink's table is named "DownloadsHistory", not after the class.
    addModelAdapter(new PushBroadcast_Table(holder, this), holder);
    addModelAdapter(new DownloadTask_Table(holder, this), holder);
    addModelAdapter(new Comment_Table(holder, this), holder);
    addModelAdapter(new DownloadLink_Table(holder, this), holder);
    addModelAdapter(new PushProduct_Table(holder, this), holder);
    addModelAdapter(new ApplicationUpdate_Table(holder, this), holder);
    addModelAdapter(new Member_Table(holder, this), holder);
    addModelAdapter(new OnyxGroup_Table(holder, this), holder);
    addModelAdapter(new Category_Table(holder, this), holder);
    addModelAdapter(new AppProduct_Table(holder, this), holder);
    addModelAdapter(new Dictionary_Table(holder, this), holder);
    addModelAdapter(new Product_Table(holder, this), holder);
    addMigration(3, new OnyxCloudDatabase.Version3PushProductMigration(PushProduct.class));
    addMigration(2, new OnyxCloudDatabase.Version2PushProductMigration(PushProduct.class));
  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return OnyxCloudDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // SQLite does not enforce foreign key constraints between these tables.
    return false;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // Any schema change to the twelve registered tables needs this number raised so existing
    // installs run migrations instead of keeping stale tables.
    return OnyxCloudDatabase.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    // This name picks the SQLite file. Renaming it opens a different, empty database, and data
    // stored under the old name is no longer found.
    return "OnyxCloud";
  }
}
