/*
 * Implemented per database and registered with DbService, which runs its steps through a Database
 * wrapper; DB_ENCRYPT_DEFAULT is the only mode.
 */
package framework.service.db;

/** A database's configuration: encryption mode, name, version, and its create, upgrade and downgrade steps. */
public interface DbConfig {
    EncryptMode getEncryptMode();

    String getDbName();

    int getDbVersion();

    void onCreate(Database db);

    void onUpgrade(Database db, int oldVersion, int newVersion);

    void onDowngrade(Database db, int oldVersion, int newVersion);

    enum EncryptMode {
        DB_ENCRYPT_DEFAULT
    }
}
