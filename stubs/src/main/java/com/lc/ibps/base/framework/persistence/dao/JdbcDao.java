// Stand-in for the platform's generic DAO, over Spring JDBC: PartyEntityPo maps to IBPS_PARTY_ENTITY,
// tenantId to TENANT_ID_; named statements take :name parameters.
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.core.GenericTypeResolver;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.support.JdbcUtils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

public abstract class JdbcDao<PK extends Serializable, P> implements IDao<PK, P>, IQueryDao<PK, P> {

	/** 本线程的读取是否加 FOR UPDATE */
	public static final ThreadLocal<Boolean> FOR_UPDATE = new ThreadLocal<>();

	@SuppressWarnings("unchecked")
	private final Class<P> poClass = (Class<P>) GenericTypeResolver.resolveTypeArguments(getClass(), JdbcDao.class)[1];
	private final String table = "IBPS_" + poClass.getSimpleName().replaceAll("Po$", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
	private final Map<String, String> sqls = new HashMap<>();
	private final UniquePropertyValidator uniquePropertyValidator = new UniquePropertyValidator();
	private Map<String, String> columns;
	private NamedParameterJdbcTemplate jdbc;

	private NamedParameterJdbcTemplate jdbc() {
		if (jdbc == null) {
			jdbc = new NamedParameterJdbcTemplate(AppUtil.getBean(JdbcTemplate.class));
		}
		return jdbc;
	}

	/** 表的列名 -> po 属性名，忽略大小写和下划线匹配 */
	private Map<String, String> columns() {
		if (columns == null) {
			Map<String, String> properties = new HashMap<>();
			for (var pd : BeanUtils.getPropertyDescriptors(poClass)) {
				properties.put(pd.getName().toLowerCase(), pd.getName());
			}
			columns = new LinkedHashMap<>();
			for (String column : jdbc().getJdbcTemplate().queryForRowSet("SELECT * FROM " + table + " WHERE 1=0").getMetaData().getColumnNames()) {
				String property = properties.get(column.replace("_", "").toLowerCase());
				if (property != null) {
					columns.put(column, property);
				}
			}
		}
		return columns;
	}

	protected void sql(String sqlKey, String sql) {
		sqls.put(sqlKey, sql);
	}

	/** Map 按键、bean 按属性绑定，单个值绑定到每个参数 */
	@SuppressWarnings("unchecked")
	private SqlParameterSource params(Object param) {
		if (param instanceof Map) {
			return new MapSqlParameterSource((Map<String, Object>) param);
		}
		if (BeanUtils.isSimpleValueType(param.getClass())) {
			return new MapSqlParameterSource() {
				@Override
				public boolean hasValue(String paramName) {
					return true;
				}

				@Override
				public Object getValue(String paramName) {
					return param;
				}
			};
		}
		return new BeanPropertySqlParameterSource(param);
	}

	@Override
	public void create(P po) {
		uniquePropertyValidator.validate(po);
		jdbc().update("INSERT INTO " + table + " (" + String.join(",", columns().keySet()) + ") VALUES ("
				+ columns().values().stream().map(p -> ":" + p).collect(Collectors.joining(",")) + ")", params(po));
	}

	@Override
	public void update(P po) {
		uniquePropertyValidator.validate(po);
		jdbc().update("UPDATE " + table + " SET " + columns().entrySet().stream().map(e -> e.getKey() + "=:" + e.getValue())
				.collect(Collectors.joining(",")) + " WHERE ID_=:id", params(po));
	}

	@Override
	public void delete(PK id) {
		jdbc().update("DELETE FROM " + table + " WHERE ID_=:id", params(id));
	}

	@Override
	public void updateByKey(String sqlKey, Object param) {
		jdbc().update(sqls.get(sqlKey), params(param));
	}

	@Override
	public UniquePropertyValidator uniquePropertyValidator() {
		return uniquePropertyValidator;
	}

	@Override
	public P get(PK id) {
		return first(query("SELECT * FROM " + table + " WHERE ID_=:id", id));
	}

	@Override
	public List<P> findByKey(String sqlKey, Object param) {
		return query(sqls.get(sqlKey), param);
	}

	@Override
	public P getByKey(String sqlKey, Object param) {
		return first(findByKey(sqlKey, param));
	}

	@Override
	public List<P> findByColumns(Map<String, Object> columnValues) {
		return query("SELECT * FROM " + table + " WHERE " + columnValues.keySet().stream().map(c -> c + "=:" + c)
				.collect(Collectors.joining(" AND ")), columnValues);
	}

	private P first(List<P> list) {
		return list.isEmpty() ? null : list.get(0);
	}

	private List<P> query(String sql, Object param) {
		Map<String, String> columns = columns();
		if (Boolean.TRUE.equals(FOR_UPDATE.get())) {
			sql += " FOR UPDATE";
		}
		return jdbc().query(sql, params(param), (rs, rowNum) -> {
			BeanWrapper po = PropertyAccessorFactory.forBeanPropertyAccess(BeanUtils.instantiateClass(poClass));
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String property = columns.get(md.getColumnLabel(i));
				if (property != null) {
					po.setPropertyValue(property, JdbcUtils.getResultSetValue(rs, i, po.getPropertyType(property)));
				}
			}
			return poClass.cast(po.getWrappedInstance());
		});
	}
}
