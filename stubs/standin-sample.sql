-- SQL Server stand-in, part 2: sample rows, a small database "sample" with schemas dbo and sales, read by the
-- example and the tests. The session is on database sample, schema dbo.
insert into standin.session values (5, 1);
insert into standin.server_properties values ('EngineEdition', '3'), ('ServerName', 'localhost');
insert into standin.collations values ('SQL_Latin1_General_CP1_CI_AS', 'Latin1-General, case-insensitive, accent-sensitive'), ('Latin1_General_BIN2', 'Latin1-General, binary code point sort');
insert into sys.databases values (1, 'master', 'SQL_Latin1_General_CP1_CI_AS', 0, '2026-01-01'), (5, 'sample', 'SQL_Latin1_General_CP1_CI_AS', 0, '2026-01-02');
insert into sys.schemas values (1, 'dbo'), (4, 'sys'), (5, 'sales');
insert into sys.objects(object_id, name, schema_id, parent_object_id, type, is_ms_shipped) values
(1001, 'customers', 1, 0, 'U', 0), (1002, 'orders', 1, 0, 'U', 0), (1003, 'PK_customers', 1, 1001, 'PK', 0),
(1004, 'UQ_customers_email', 1, 1001, 'UQ', 0), (1005, 'PK_orders', 1, 1002, 'PK', 0), (1006, 'FK_orders_customers', 1, 1002, 'F', 0),
(1007, 'CK_orders_amount', 1, 1002, 'C', 0), (1008, 'DF_orders_status', 1, 1002, 'D', 0), (1009, 'big_orders', 1, 0, 'V', 0),
(1010, 'count_orders', 1, 0, 'P', 0), (1011, 'tr_orders_audit', 1, 1002, 'TR', 0), (1012, 'clients', 1, 0, 'SN', 0),
(1013, 'order_numbers', 1, 0, 'SO', 0), (1014, 'positive_rule', 1, 0, 'R', 0), (1015, 'TT_order_list_1F', 1, 0, 'TT', 0),
(1016, 'PK_order_list', 1, 1015, 'PK', 0), (1017, 'customer_filter', 1, 0, 'SP', 0), (1018, 'regions', 5, 0, 'U', 0),
(1019, 'CK__order_li__qty', 1, 1015, 'C', 0);
update sys.objects set create_date = '2026-01-02 10:00:00', modify_date = '2026-01-03 10:00:00';
insert into sys.system_objects values (-101, 'sp_help', 4, 0, 'P', '2022-10-08', '2022-10-08', 1);
insert into sys.tables(object_id, name, schema_id, is_ms_shipped) select object_id, name, schema_id, is_ms_shipped from sys.objects where type = 'U';
insert into sys.views(object_id, schema_id, ledger_view_type) values (1009, 1, 0);
insert into sys.types(user_type_id, name, schema_id, system_type_id, max_length, precision, scale, is_nullable, is_user_defined, is_table_type) values
(56, 'int', 4, 56, 4, 10, 0, 1, 0, 0), (106, 'decimal', 4, 106, 17, 38, 38, 1, 0, 0), (167, 'varchar', 4, 167, 8000, 0, 0, 1, 0, 0),
(231, 'nvarchar', 4, 231, 8000, 0, 0, 1, 0, 0), (257, 'phone', 1, 167, 20, 0, 0, 1, 1, 0), (258, 'order_list', 1, 243, -1, 0, 0, 0, 1, 1),
(259, 'region_code', 5, 167, 5, 0, 0, 0, 1, 0);
insert into sys.table_types values (258, 'order_list', 1, 1015);
insert into sys.columns(object_id, column_id, name, user_type_id, max_length, precision, scale, collation_name, is_nullable, default_object_id) values
(1001, 1, 'id', 56, 4, 10, 0, null, 0, 0), (1001, 2, 'name', 231, 200, 0, 0, 'SQL_Latin1_General_CP1_CI_AS', 0, 0),
(1001, 3, 'email', 167, 200, 0, 0, 'SQL_Latin1_General_CP1_CI_AS', 1, 0), (1001, 4, 'phone', 257, 20, 0, 0, 'SQL_Latin1_General_CP1_CI_AS', 1, 0),
(1002, 1, 'id', 56, 4, 10, 0, null, 0, 0), (1002, 2, 'customer_id', 56, 4, 10, 0, null, 0, 0), (1002, 3, 'amount', 106, 9, 10, 2, null, 0, 0),
(1002, 4, 'status', 167, 10, 0, 0, 'SQL_Latin1_General_CP1_CI_AS', 1, 1008), (1009, 1, 'id', 56, 4, 10, 0, null, 0, 0),
(1009, 2, 'amount', 106, 9, 10, 2, null, 0, 0), (1015, 1, 'id', 56, 4, 10, 0, null, 0, 0), (1015, 2, 'qty', 56, 4, 10, 0, null, 1, 0),
(1018, 1, 'id', 56, 4, 10, 0, null, 0, 0), (1018, 2, 'code', 259, 5, 0, 0, 'SQL_Latin1_General_CP1_CI_AS', 0, 0);
insert into sys.identity_columns values (1001, 1, 1, 1, 42);
insert into sys.default_constraints values (1008, 'DF_orders_status', '(''new'')', 0, '2026-01-03 10:00:00');
insert into sys.partitions values (1001, 1, 1, 72057594043170816, 0, 0), (1002, 1, 1, 72057594043236352, 2, 0), (1002, 1, 2, 72057594043301888, 2, 0);
insert into sys.indexes(object_id, index_id, name, type, is_unique, allow_row_locks, allow_page_locks, fill_factor, data_space_id) values
(1001, 1, 'PK_customers', 1, 1, 1, 1, 0, 1), (1001, 2, 'UQ_customers_email', 2, 1, 1, 1, 0, 1), (1002, 1, 'PK_orders', 1, 1, 1, 1, 0, 65601),
(1002, 2, 'ix_orders_customer', 2, 0, 1, 1, 80, 65601), (1015, 1, 'PK_order_list', 1, 1, 1, 1, 0, 1), (1018, 0, null, 0, 0, 1, 1, 0, 1);
insert into sys.index_columns values (1001, 1, 1, 1, 1, 0, 0, 0), (1001, 2, 1, 3, 1, 0, 0, 0), (1002, 1, 1, 1, 1, 1, 0, 0),
(1002, 2, 1, 2, 1, 0, 1, 0), (1002, 2, 2, 3, 0, 0, 0, 1), (1015, 1, 1, 1, 1, 0, 0, 0);
insert into sys.fulltext_indexes values (1001, 1);
insert into sys.fulltext_index_columns values (1001, 2);
insert into sys.key_constraints select object_id, name, parent_object_id, type, case object_id when 1004 then 2 else 1 end, case object_id when 1016 then 1 else 0 end, create_date, modify_date from sys.objects where type in ('PK', 'UQ');
insert into sys.foreign_keys values (1006, 'FK_orders_customers', 1, 1002, 1001, 1, 0, 0, 0, 1, '2026-01-02 10:00:00', '2026-01-03 10:00:00');
insert into sys.foreign_key_columns values (1006, 1, 1002, 2, 1001, 1);
insert into sys.check_constraints values (1007, 'CK_orders_amount', 1002, 3, '([amount]>(0))', 0, 0, '2026-01-02 10:00:00', '2026-01-03 10:00:00'),
(1019, 'CK__order_li__qty', 1015, 2, '([qty]>(0))', 0, 1, '2026-01-02 10:00:00', '2026-01-03 10:00:00');
insert into sys.triggers values (1011, 'tr_orders_audit', 1002, 0, 0, 0, '2026-01-02 10:00:00', '2026-01-03 10:00:00');
insert into sys.trigger_events values (1011, 1, 1, 0), (1011, 2, 0, 0);
insert into sys.sql_modules values (1009, 'create view big_orders as select id, amount from orders where amount > 1000'),
(1010, 'create procedure count_orders @customer_id int, @total int output as select @total = count(*) from orders where customer_id = @customer_id'),
(1011, 'create trigger tr_orders_audit on orders after insert, update as set nocount on');
insert into sys.system_sql_modules values (-101, 'create procedure sys.sp_help @objname nvarchar(776) = null as return 0');
insert into sys.parameters(object_id, parameter_id, name, user_type_id, max_length, precision, scale, is_output) values
(1010, 1, '@customer_id', 56, 4, 10, 0, 0), (1010, 2, '@total', 56, 4, 10, 0, 1);
insert into sys.synonyms values (1012, 'clients', 1, '2026-01-02 10:00:00', '2026-01-03 10:00:00', '[sample].[dbo].[customers]');
insert into sys.sequences values (1013, 'order_numbers', 1, '2026-01-02 10:00:00', '2026-01-03 10:00:00', 1, 1, 1, 2147483647, 0, 1, 50, 56, 56, 10, 42);
insert into sys.security_policies values (1017, 'customer_filter', 1, '2026-01-02 10:00:00', '2026-01-03 10:00:00', 1, 0, 1);
insert into sys.security_predicates values (1017, 1, 1001, '([dbo].[fn_own_rows]([name]))', 0, null);
insert into sys.database_permissions values (0, 0, 0, 5, 'CONNECT', 'G'), (1, 1001, 0, 5, 'SELECT', 'G'), (1, 1002, 3, 5, 'SELECT', 'D'), (3, 5, 0, 5, 'SELECT', 'G');
insert into sys.server_permissions values (100, 0, 0, 256, 'CONNECT SQL', 'G');
insert into sys.extended_properties values (0, 0, 0, 'owner', 'Sales team'), (1, 1001, 0, 'MS_Description', 'Customers'), (1, 1001, 2, 'MS_Description', 'Customer name'), (3, 5, 0, 'MS_Description', 'Sales schema');
insert into sys.servers values ('localhost', 'SQLNCLI', 'SQL Server', 'localhost', null, null, null, 0), ('INVENTORY', 'MSOLEDBSQL', '', 'localhost', null, null, 'inventory', 1);
insert into sys.server_principals values (1, 'sa', 'S', 0, 'master', null), (3, 'sysadmin', 'R', 0, null, null), (256, 'app_login', 'S', 0, 'sample', null);
insert into sys.database_principals values (1, 'dbo', 'S', 'dbo', null, 1, '2026-01-02'), (5, 'reporting', 'R', null, 1, 0, '2026-01-02'), (6, 'app_user', 'S', 'dbo', null, 1, '2026-01-02');
insert into sys.column_master_keys values (1, 'cmk', 'MSSQL_CERTIFICATE_STORE', 'CurrentUser/My/0A1B', X'0A1B');
insert into sys.column_encryption_keys values (1, 'cek');
insert into sys.column_encryption_key_values values (1, 1, X'01A2', 'RSA_OAEP');
insert into sys.assemblies values (65536, 'Utils', 1, '2026-01-02');
insert into sys.filegroups values (1, 'PRIMARY', 'FG', 1, 0, 0, 0), (2, 'archive', 'FG', 0, 0, 0, 1);
insert into sys.partition_functions values (65536, 'pf_orders', 1);
insert into sys.partition_parameters values (65536, 56, 4, 10, 0, null);
insert into sys.partition_range_values values (65536, 1, 1000), (65536, 2, 2000);
insert into sys.partition_schemes values (65601, 'ps_orders', 65536);
insert into sys.destination_data_spaces values (65601, 1, 1), (65601, 2, 2), (65601, 3, 2);
