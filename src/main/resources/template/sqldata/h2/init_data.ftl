INSERT INTO IBPS_PARTY_ROLE (ID_, NAME_, ROLE_ALIAS_, ALIAS_, PARENT_ID_, PATH_, PARTY_TYPE_, SUB_SYSTEM_ID_) VALUES ('${id1}', '租户管理员', 'admin_${tenantId}', 'admin_${tenantId}', '0', '${id1}.', 'role', '0')

INSERT INTO IBPS_PARTY_ENTITY (ID_, NAME_, ALIAS_, PARENT_ID_, PATH_, PARTY_TYPE_, TENANT_ID_) VALUES ('${id1}', '租户管理员', 'admin_${tenantId}', '0', '${id1}.', 'role', '${tenantId}')
