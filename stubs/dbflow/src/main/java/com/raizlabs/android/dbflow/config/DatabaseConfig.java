package com.raizlabs.android.dbflow.config;

/**
 * Stand-in for DBFlow 4's DatabaseConfig: the name under which DatabaseDefinition.reopen opens a
 * database.
 */
public final class DatabaseConfig {
    final String databaseName;

    private DatabaseConfig(Builder builder) {
        this.databaseName = builder.databaseName;
    }

    /**
     * The database class argument is ignored in this stub; DBFlow's builder keeps it as the
     * config's database class.
     */
    public static Builder builder(Class<?> databaseClass) {
        return new Builder();
    }

    public static final class Builder {
        private String databaseName;

        public Builder databaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
