/*
 * Maps an integer type code to the SQL that creates one chat table and to a table name string.
 * Codes 0 to 4 select brand profiles, conversations, dialogs, files and messages, and any other
 * value, negative ones included, falls to the users table. Both switches use the same codes and
 * must stay in step when a table is added.
 */
package chat.storage;

public final class TableSchema implements TableDescriptor {

    public final int type;

    public TableSchema(int type) {
        this.type = type;
    }

    @Override
    public final String createStatement() {

        switch (type) {
            case 0:
                return "create table brandProfile(_id integer primary key autoincrement,bio text,name text not null,brandId text not null,skill text,logoImage text,isSaved integer,coverImage text);";
            case 1:
                // conversation_id is unique and also in a table constraint with ON CONFLICT
                // IGNORE, so inserting an existing id is skipped silently instead of raising an
                // error.
                return "create table conversations(_id integer primary key autoincrement,conversation_id text unique,brand_id text,target_id text,unread_msg_count integer default -1,start_timestamp big int not null,request_id big int,ttr_type integer,csat_status long default -1,end_timestamp long default -1,close_reason integer default -1,concurrent_requests_counter integer default 0,state integer, UNIQUE ( conversation_id) ON CONFLICT IGNORE);";
            case 2:
                // Same rule as conversations: a repeated dialog_id is ignored on insert.
                return "create table dialogs(_id integer primary key autoincrement,dialog_id text unique,conversation_id text,dialog_type text,channel_type text,brand_id text,target_id text,assigned_agent_id text,unread_msg_count integer default -1,start_timestamp big int not null,request_id big int,ttr_type integer,last_server_sequence integer default -1,csat_status long default -1,end_timestamp long default -1,close_reason integer default -1,concurrent_requests_counter integer default 0,state integer, UNIQUE ( dialog_id) ON CONFLICT IGNORE);";
            case 3:
                // relatedMessageRowID defaults to -1 when a file row is stored without a linked
                // message.
                return "create table files(_id integer primary key autoincrement,preview text,swiftPath text,fileType text,localUrl text,loadStatus integer,localUrlTimestamp big int,relatedMessageRowID integer default -1);";
            case 4:
                return "create table messages(_id integer primary key autoincrement,eventId text UNIQUE,serverSequence integer,dialogId text,text text not null,contentType text not null,type integer not null,status integer not null,originatorId text,timeStamp big int not null,encryptVer integer not null,metadata text);";
            // Reached for every code outside 0 to 4, so both 5 and -1 create the users table.
            default:
                return "create table users(_id integer primary key autoincrement,originatorId text unique not null,brandId text,description text,firstName text not null,lastName text,nickname text,phoneNumber text,userType integer not null,requestId big int,email text,profileImage text,encryptVer integer not null,coverImage text);";
        }

    }

    /**
     * Returns names such as "MessagesTable", not the SQL table names such as "messages"; code 4
     * gives "MessagesTable" while createStatement creates table messages.
     */
    public final String tableName() {
        switch (type) {
            case 0:
                return "BrandProfileTable";
            case 1:
                return "ConversationsTable";
            case 2:
                return "DialogsTable";
            case 3:
                return "FilesTable";
            case 4:
                return "MessagesTable";
            default:
                return "UsersTable";
        }
    }
}
