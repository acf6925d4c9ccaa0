-- QueryCurrentSessionInfo
select case when cast(serverproperty('EngineEdition') as int) >= 5 then 1 else 0 end is_azure, cast(serverproperty('EngineEdition') as int) engine_edition, db_id() db_id, db_name() db_name, schema_id() schema_id, schema_name() schema_name, current_timestamp now

-- QueryCurrentSessionInfoForDynamics
select 1 is_azure, 5 engine_edition, db_id() db_id, db_name() db_name, schema_id() schema_id, schema_name() schema_name, current_timestamp now

-- QueryFingerprint
select concat(cast(serverproperty('ServerName') as nvarchar(128)), '/', d.database_id, '/', d.name, '/', d.create_date)
from sys.databases d
where d.database_id = db_id()

-- ListDatabases
select database_id id, name, collation_name, state
from sys.databases

-- ListSchemas
select schema_id id, name, case when schema_id = schema_id() then 1 else 0 end curr
from sys.schemas

-- ListExistentObjects
select object_id
from sys.objects
where schema_id = ?

-- ListExistentIndices
select cast(i.object_id as bigint) * 4294967296 + i.index_id
from sys.indexes i join sys.objects o on o.object_id = i.object_id
where o.schema_id = ? and i.index_id > 0

-- ListExistentFulltextIndices
select cast(f.object_id as bigint) * 4294967296 + f.unique_index_id
from sys.fulltext_indexes f join sys.objects o on o.object_id = f.object_id
where o.schema_id = ?

-- RetrieveStates
select object_id, modify_date
from sys.objects
where schema_id = ?

-- CalculateCustomTypesCheckSums
select case when is_table_type = 1 then 2 else 1 end type_kind, sum(cast(checksum(user_type_id, name, system_type_id, max_length, precision, scale, is_nullable) as bigint)) check_sum
from sys.types
where schema_id = ? and is_user_defined = 1
group by is_table_type

-- RetrieveAliasTypes
select t.user_type_id type_id, t.name, b.name base_name, t.max_length, t.precision, t.scale, t.is_nullable
from sys.types t join sys.types b on b.user_type_id = t.system_type_id
where t.schema_id = ? and t.is_user_defined = 1 and t.is_table_type = 0

-- RetrieveTableTypes
select t.user_type_id type_id, t.type_table_object_id object_id, t.name, o.create_date, o.modify_date
from sys.table_types t join sys.objects o on o.object_id = t.type_table_object_id
where t.schema_id = ?

-- RetrieveFragmentMajorNames
select object_id, name, type, create_date, modify_date
from sys.objects
where schema_id = ? and parent_object_id = 0 and type <> 'TT'

-- RetrieveFragmentMajorTableTypesNames
select o.object_id, t.name, o.type, o.create_date, o.modify_date
from sys.table_types t join sys.objects o on o.object_id = t.type_table_object_id
where t.schema_id = ?

-- RetrieveTables
select t.object_id, t.name, t.is_ms_shipped, t.is_filetable, t.is_external, t.temporal_type, p.start_column_id, p.end_column_id, t.history_table_id, t.history_retention_period, t.history_retention_period_unit, t.ledger_type, t.is_dropped_ledger_table ledger_is_dropped_table, t.ledger_view_id, t.lob_data_space_id, t.filestream_data_space_id
from sys.tables t left join sys.periods p on p.object_id = t.object_id
where t.schema_id = ?

-- RetrievePartitions
select p.object_id, p.index_id, p.partition_number, p.partition_id, p.data_compression, p.xml_compression
from sys.partitions p join sys.objects o on o.object_id = p.object_id
where o.schema_id = ?

-- RetrieveViewsExtra
select object_id, ledger_view_type is_ledger_view, is_dropped_ledger_view
from sys.views
where schema_id = ?

-- RetrieveColumns
select c.object_id, c.column_id column_position, c.name, t.name type_name, c.max_length, c.precision, c.scale, c.collation_name, c.is_nullable, c.is_computed, i.seed_value identity_seed_value, i.increment_value identity_increment_value, i.last_value identity_last_value, coalesce(cc.definition, d.definition) default_expression, d.name default_constraint_name, d.is_system_named default_constraint_name_is_surrogate, d.object_id default_constraint_object_id, d.modify_date default_constraint_modify_date, c.is_hidden, c.is_sparse, c.is_column_set, c.generated_always_type, c.is_filestream, c.is_rowguidcol, m.masking_function, c.encryption_type, c.encryption_algorithm_name, c.column_encryption_key_id, c.column_encryption_key_database_name, c.is_data_deletion_filter_column
from sys.columns c join sys.objects o on o.object_id = c.object_id join sys.types t on t.user_type_id = c.user_type_id
left join sys.identity_columns i on i.object_id = c.object_id and i.column_id = c.column_id
left join sys.computed_columns cc on cc.object_id = c.object_id and cc.column_id = c.column_id
left join sys.default_constraints d on d.object_id = c.default_object_id
left join sys.masked_columns m on m.object_id = c.object_id and m.column_id = c.column_id
where o.schema_id = ? and o.type <> 'TT'

-- RetrieveColumnsDynamics
select c.object_id, c.column_id column_position, c.name, t.name type_name, c.max_length, c.precision, c.scale, c.collation_name, c.is_nullable, c.is_computed
from sys.columns c join sys.objects o on o.object_id = c.object_id join sys.types t on t.user_type_id = c.user_type_id
where o.schema_id = ?

-- RetrieveTypeColumns
select c.object_id, c.column_id column_position, c.name, t.name type_name, c.max_length, c.precision, c.scale, c.collation_name, c.is_nullable, c.is_computed, i.seed_value identity_seed_value, i.increment_value identity_increment_value, coalesce(cc.definition, d.definition) default_expression, d.name default_constraint_name, d.is_system_named default_constraint_name_is_surrogate, d.object_id default_constraint_object_id, d.modify_date default_constraint_modify_date, c.is_rowguidcol
from sys.columns c join sys.table_types tt on tt.type_table_object_id = c.object_id join sys.types t on t.user_type_id = c.user_type_id
left join sys.identity_columns i on i.object_id = c.object_id and i.column_id = c.column_id
left join sys.computed_columns cc on cc.object_id = c.object_id and cc.column_id = c.column_id
left join sys.default_constraints d on d.object_id = c.default_object_id
where tt.schema_id = ?

-- RetrieveIndices
select i.object_id, i.index_id position, i.name, i.filter_definition, i.type, i.is_unique, i.is_disabled, i.is_padded, i.ignore_dup_key, i.allow_row_locks, i.allow_page_locks, i.fill_factor, i.data_space_id
from sys.indexes i join sys.objects o on o.object_id = i.object_id
where o.schema_id = ? and o.type <> 'TT' and i.index_id > 0

-- RetrieveTypeIndices
select i.object_id, i.index_id position, i.name, i.type, i.is_unique, i.ignore_dup_key
from sys.indexes i join sys.table_types t on t.type_table_object_id = i.object_id
where t.schema_id = ? and i.index_id > 0

-- RetrieveFulltextIndices
select f.object_id, f.unique_index_id
from sys.fulltext_indexes f join sys.objects o on o.object_id = f.object_id
where o.schema_id = ?

-- RetrieveIndexColumns
select ic.object_id, ic.index_id index_position, ic.column_id, c.name, ic.is_descending_key is_desc, ic.is_included_column, ic.partition_ordinal
from sys.index_columns ic join sys.columns c on c.object_id = ic.object_id and c.column_id = ic.column_id join sys.objects o on o.object_id = ic.object_id
where o.schema_id = ? and o.type <> 'TT'
order by ic.object_id, ic.index_id, ic.is_included_column, ic.key_ordinal, ic.index_column_id

-- RetrieveTypeIndexColumns
select ic.object_id, ic.index_id index_position, ic.column_id, c.name, ic.is_descending_key is_desc, ic.is_included_column
from sys.index_columns ic join sys.columns c on c.object_id = ic.object_id and c.column_id = ic.column_id join sys.table_types t on t.type_table_object_id = ic.object_id
where t.schema_id = ?
order by ic.object_id, ic.index_id, ic.is_included_column, ic.key_ordinal, ic.index_column_id

-- RetrieveFulltextIndexColumns
select f.object_id, c.name
from sys.fulltext_index_columns f join sys.columns c on c.object_id = f.object_id and c.column_id = f.column_id join sys.objects o on o.object_id = f.object_id
where o.schema_id = ?

-- RetrieveKeys
select k.parent_object_id table_id, k.object_id key_id, k.unique_index_id index_position, k.name, case when k.type = 'PK' then 1 else 0 end is_primary, k.is_system_named, k.create_date, k.modify_date
from sys.key_constraints k join sys.objects o on o.object_id = k.parent_object_id
where o.schema_id = ? and o.type <> 'TT'

-- RetrieveTypeKeys
select k.parent_object_id table_id, k.object_id key_id, k.unique_index_id index_position, k.name, case when k.type = 'PK' then 1 else 0 end is_primary, k.is_system_named, k.create_date, k.modify_date
from sys.key_constraints k join sys.table_types t on t.type_table_object_id = k.parent_object_id
where t.schema_id = ?

-- RetrieveForeignKeys
select f.parent_object_id table_id, f.object_id constraint_id, f.name, f.is_system_named, f.is_disabled, r.schema_id referenced_schema_id, f.referenced_object_id, r.name referenced_object_name, f.key_index_id, f.update_referential_action, f.delete_referential_action, f.create_date, f.modify_date
from sys.foreign_keys f join sys.objects r on r.object_id = f.referenced_object_id
where f.schema_id = ?

-- RetrieveForeignKeyColumns
select fc.constraint_object_id constraint_id, d.name domestic_column_name, r.name reference_column_name
from sys.foreign_key_columns fc join sys.foreign_keys f on f.object_id = fc.constraint_object_id
join sys.columns d on d.object_id = fc.parent_object_id and d.column_id = fc.parent_column_id
join sys.columns r on r.object_id = fc.referenced_object_id and r.column_id = fc.referenced_column_id
where f.schema_id = ?
order by fc.constraint_object_id, fc.constraint_column_id

-- RetrieveCheckConstraints
select k.parent_object_id table_id, k.object_id constraint_id, k.name, k.is_system_named, k.is_disabled, c.name column_name, k.definition, k.create_date, k.modify_date
from sys.check_constraints k join sys.objects o on o.object_id = k.parent_object_id
left join sys.columns c on c.object_id = k.parent_object_id and c.column_id = k.parent_column_id
where o.schema_id = ? and o.type <> 'TT'

-- RetrieveTypeCheckConstraints
select k.parent_object_id table_id, k.object_id constraint_id, k.name, k.is_system_named, k.is_disabled, c.name column_name, k.definition, k.create_date, k.modify_date
from sys.check_constraints k join sys.table_types t on t.type_table_object_id = k.parent_object_id
left join sys.columns c on c.object_id = k.parent_object_id and c.column_id = k.parent_column_id
where t.schema_id = ?

-- RetrieveTriggers
select t.parent_id table_id, t.object_id trigger_id, t.name, (select sum(power(2, e.type - 1)) from sys.trigger_events e where e.object_id = t.object_id) events, (select sum(power(2, e.type - 1)) from sys.trigger_events e where e.object_id = t.object_id and e.is_first = 1) first_events, (select sum(power(2, e.type - 1)) from sys.trigger_events e where e.object_id = t.object_id and e.is_last = 1) last_events, t.is_instead_of_trigger, t.is_not_for_replication, t.is_disabled, case when m.definition is null then 1 else 0 end encrypted, t.create_date, t.modify_date
from sys.triggers t join sys.objects o on o.object_id = t.object_id left join sys.sql_modules m on m.object_id = t.object_id
where o.schema_id = ?

-- RetrieveSources
select o.parent_object_id parent_id, o.object_id, case when o.type = 'TR' then 1 else 0 end is_trigger, m.definition text
from sys.sql_modules m join sys.objects o on o.object_id = m.object_id
where o.schema_id = ?

-- RetrieveSourcesWithSys
select o.parent_object_id parent_id, o.object_id, case when o.type = 'TR' then 1 else 0 end is_trigger, m.definition text
from sys.all_sql_modules m join sys.all_objects o on o.object_id = m.object_id
where o.schema_id = ?

-- RetrieveArguments
select p.object_id, p.parameter_id position, p.name, t.name type_name, p.max_length, p.precision, p.scale, p.is_output, p.is_cursor_ref, p.has_default_value, p.is_nullable
from sys.parameters p join sys.objects o on o.object_id = p.object_id join sys.types t on t.user_type_id = p.user_type_id
where o.schema_id = ?

-- RetrieveSynonyms
select object_id, name, create_date, modify_date, parsename(base_object_name, 3) origin_db_name, parsename(base_object_name, 2) origin_schema_name, parsename(base_object_name, 1) origin_object_name, object_id(base_object_name) origin_id, base_object_name
from sys.synonyms
where schema_id = ?

-- RetrieveSequences
select s.object_id, s.name, s.create_date, s.modify_date, s.start_value, s.last_used_value last_value, s.increment, s.minimum_value, s.maximum_value, s.is_cycling, s.is_cached, s.cache_size, st.name system_type_name, ut.name type_name, us.name type_schema_name, s.precision
from sys.sequences s join sys.types st on st.user_type_id = s.system_type_id join sys.types ut on ut.user_type_id = s.user_type_id join sys.schemas us on us.schema_id = ut.schema_id
where s.schema_id = ?

-- RetrieveRules
select object_id, name, create_date, modify_date
from sys.objects
where schema_id = ? and type = 'R'

-- CalculateSchemaPermissionsChecksum
select coalesce(sum(cast(checksum(p.class, p.major_id, p.minor_id, p.grantee_principal_id, p.permission_name, p.state) as bigint)), 0)
from sys.database_permissions p left join sys.objects o on p.class = 1 and o.object_id = p.major_id
where case p.class when 3 then p.major_id else o.schema_id end = ?

-- RetrieveSchemaPermissions
select p.major_id object_id, p.class kind, p.minor_id position, p.grantee_principal_id, p.permission_name, p.state
from sys.database_permissions p left join sys.objects o on p.class = 1 and o.object_id = p.major_id
where case p.class when 3 then p.major_id else o.schema_id end = ?

-- CalculateDbPermissionsChecksum
select coalesce(sum(cast(checksum(class, major_id, minor_id, grantee_principal_id, permission_name, state) as bigint)), 0)
from sys.database_permissions
where class not in (1, 3)

-- RetrieveDbPermissions
select major_id object_id, class kind, minor_id position, grantee_principal_id, permission_name, state
from sys.database_permissions
where class not in (1, 3)

-- CalculateServerPermissionsChecksum
select coalesce(sum(cast(checksum(class, major_id, minor_id, grantee_principal_id, permission_name, state) as bigint)), 0)
from sys.server_permissions

-- RetrieveServerPermissions
select major_id object_id, class kind, minor_id position, grantee_principal_id, permission_name, state
from sys.server_permissions

-- CalculateExtendedPropertiesChecksum
select coalesce(sum(cast(checksum(ep.class, ep.major_id, ep.minor_id, ep.name, ep.value) as bigint)), 0)
from sys.extended_properties ep left join sys.objects o on ep.class in (1, 2, 7) and o.object_id = ep.major_id
where case ep.class when 3 then ep.major_id else o.schema_id end = ?

-- RetrieveExtendedProperties
select ep.class object_class, ep.major_id object_id, ep.minor_id position, ep.name property_name, cast(ep.value as nvarchar(4000)) value, cast(sql_variant_property(ep.value, 'BaseType') as nvarchar(128)) type
from sys.extended_properties ep left join sys.objects o on ep.class in (1, 2, 7) and o.object_id = ep.major_id
where case ep.class when 3 then ep.major_id else o.schema_id end = ?

-- RetrieveDbExtendedProperties
select class object_class, major_id object_id, minor_id position, name property_name, cast(value as nvarchar(4000)) value, cast(sql_variant_property(value, 'BaseType') as nvarchar(128)) type
from sys.extended_properties
where class not in (1, 2, 3, 7)

-- RetrieveSecurityPolicies
select object_id, name, create_date, modify_date, is_enabled, is_not_for_replication, is_schema_bound
from sys.security_policies
where schema_id = ?

-- RetrieveSecurityPredicates
select sp.object_id, sp.security_predicate_id, sp.target_object_id, sp.predicate_definition, sp.predicate_type, sp.operation
from sys.security_predicates sp join sys.security_policies p on p.object_id = sp.object_id
where p.schema_id = ?

-- RetrieveLinkedServers
select name srv_name, provider srv_providername, product srv_product, data_source srv_datasource, provider_string srv_providerstring, location srv_location, catalog srv_cat
from sys.servers
where is_linked = 1

-- RetrieveCollations
select name, description
from sys.fn_helpcollations()

-- RetrieveLogins
select principal_id, name, type, is_disabled, default_database_name, owning_principal_id
from sys.server_principals
where type <> 'R'

-- CalculateDatabaseObjectsChecksums
select (select sum(cast(checksum(class, major_id, minor_id, name, value) as bigint)) from sys.extended_properties where class not in (1, 2, 3, 7)) extprop_cs, (select sum(cast(checksum(data_space_id, name, type, is_default, is_read_only, is_autogrow_all_files) as bigint)) from sys.filegroups) filegroups_cs, (select sum(cast(checksum(assembly_id, name, is_visible, modify_date) as bigint)) from sys.assemblies) assemblies_cs, (select sum(cast(checksum(principal_id, name, type, default_schema_name, owning_principal_id, modify_date) as bigint)) from sys.database_principals) roles_cs

-- RetrieveRoles
select principal_id, name, type, default_schema_name, owning_principal_id, authentication_type
from sys.database_principals

-- RetrieveColumnMasterKeys
select name, column_master_key_id, key_store_provider_name, key_path, signature
from sys.column_master_keys

-- RetrieveColumnEncryptionKeys
select name, column_encryption_key_id
from sys.column_encryption_keys

-- RetrieveColumnEncryptionKeyValues
select column_encryption_key_id, column_master_key_id, encrypted_value, encryption_algorithm_name
from sys.column_encryption_key_values

-- RetrieveAssemblies
select name, assembly_id, is_visible
from sys.assemblies

-- RetrievePartitionFunctions
select f.name, f.function_id, f.boundary_value_on_right, t.name type_name, p.max_length, p.precision, p.scale, p.collation_name
from sys.partition_functions f join sys.partition_parameters p on p.function_id = f.function_id join sys.types t on t.user_type_id = p.user_type_id

-- RetrievePartitionFunctionRanges
select function_id, value boundary_value
from sys.partition_range_values
order by function_id, boundary_id

-- RetrieveFileGroups
select name, data_space_id, type, is_default, is_system, is_read_only, is_autogrow_all_files
from sys.filegroups

-- RetrievePartitionSchemes
select name, data_space_id, function_id
from sys.partition_schemes

-- RetrievePartitionSchemeMappings
select partition_scheme_id, data_space_id
from sys.destination_data_spaces
order by partition_scheme_id, destination_id

-- L1_ListExistentObjects
select object_id
from sys.objects

-- L1_ListExistentIndices
select cast(object_id as bigint) * 4294967296 + index_id
from sys.indexes
where index_id > 0

-- L1_ListExistentFulltextIndices
select cast(object_id as bigint) * 4294967296 + unique_index_id
from sys.fulltext_indexes

-- L1_CalculateAliasesChecksum
select schema_id, sum(cast(checksum(user_type_id, name, system_type_id, max_length, precision, scale, is_nullable) as bigint)) checksum
from sys.types
where is_user_defined = 1 and is_table_type = 0
group by schema_id

-- L1_RetrieveAliasTypes
select t.schema_id, t.user_type_id type_id, t.name, b.name base_name, t.max_length, t.precision, t.scale, t.is_nullable
from sys.types t join sys.types b on b.user_type_id = t.system_type_id
where t.is_user_defined = 1 and t.is_table_type = 0

-- L1_RetrieveMajorNames
select schema_id, object_id, type, name, create_date, modify_date
from sys.objects
where parent_object_id = 0 and is_ms_shipped = 0 and type <> 'TT'

-- L1_RetrieveMinorNames
select c.object_id, 'C' category, c.column_id position, c.name, cast(null as char(1)) direction
from sys.columns c join sys.objects o on o.object_id = c.object_id
where o.is_ms_shipped = 0 and o.type <> 'TT'
union all
select p.object_id, 'A', p.parameter_id, p.name, case when p.is_output = 1 then 'O' else 'I' end
from sys.parameters p join sys.objects o on o.object_id = p.object_id
where o.is_ms_shipped = 0
