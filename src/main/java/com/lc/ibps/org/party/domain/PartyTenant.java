/*
 * Manages tenant records: creating a tenant stamps its id onto an organisation and the
 * organisations found under it, and initialising a tenant seeds its data. create persists the
 * tenant, then updateTenantId sets the tenant id on the org row and on the party entity stored
 * under that org id; the entity's path is then used to find ORG entities, and each one is stamped
 * the same way. initialized renders an SQL template chosen by database type, runs the result as
 * one batch, sets up code-gen templates and desktop columns for the tenant, and then marks the
 * tenant initialized. updateExpiredTime loads a tenant, changes one field and saves it.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.engine.freemarker.FreemarkerEngine;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.components.codegen.service.ITemplateMgrService;
import com.lc.ibps.org.party.persistence.dao.PartyTenantDao;
import com.lc.ibps.org.party.persistence.dao.PartyTenantQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyTenantRepository;

import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Scope;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyTenant extends AbstractDomain<String, PartyTenantPo>{
	/**
	 * Each collaborator is looked up through AppUtil.getBean on first use by its accessor and then
	 * cached on this prototype-scoped instance.
	 */
	private PartyTenantDao partyTenantDao;
	private PartyTenantQueryDao partyTenantQueryDao;
	private PartyEntityRepository partyEntityRepository;
	private PartyOrgRepository partyOrgRepository;
	private PartyTenantRepository partyTenantRepository;
	private ITemplateMgrService iTemplateMgrService;
	private IDesktopColumnService iDesktopColumnService;
	private FreemarkerEngine freemarkerEngine;
	private JdbcTemplate jdbcTemplate;

	private PartyTenantDao partyTenantDao() {
		if(partyTenantDao == null) {
			partyTenantDao = AppUtil.getBean(PartyTenantDao.class);
		}
		return partyTenantDao;
	}
	
	private PartyTenantQueryDao partyTenantQueryDao() {
		if(partyTenantQueryDao == null) {
			partyTenantQueryDao = AppUtil.getBean(PartyTenantQueryDao.class);
		}
		return partyTenantQueryDao;
	}
	
	private PartyEntityRepository partyEntityRepository() {
		if(partyEntityRepository == null) {
			partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
		}
		return partyEntityRepository;
	}
	
	private PartyOrgRepository partyOrgRepository() {
		if(partyOrgRepository == null) {
			partyOrgRepository = AppUtil.getBean(PartyOrgRepository.class);
		}
		return partyOrgRepository;
	}
	
	private PartyTenantRepository partyTenantRepository() {
		if(partyTenantRepository == null) {
			partyTenantRepository = AppUtil.getBean(PartyTenantRepository.class);
		}
		return partyTenantRepository;
	}
	
	private ITemplateMgrService iTemplateMgrService() {
		if(iTemplateMgrService == null) {
			iTemplateMgrService = AppUtil.getBean(ITemplateMgrService.class);
		}
		return iTemplateMgrService;
	}
	
	private IDesktopColumnService iDesktopColumnService() {
		if (iDesktopColumnService == null) {
			iDesktopColumnService = AppUtil.getBean(IDesktopColumnService.class);
		}
		return iDesktopColumnService;
	}
	
	private FreemarkerEngine freemarkerEngine() {
		if(freemarkerEngine == null) {
			freemarkerEngine = AppUtil.getBean(FreemarkerEngine.class);
		}
		return freemarkerEngine;
	}
	
	private JdbcTemplate jdbcTemplate() {
		if (jdbcTemplate == null) {
			jdbcTemplate = AppUtil.getBean(JdbcTemplate.class);
		}
		return jdbcTemplate;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyTenantPo> getInternalDao() {
		return partyTenantDao();
	}

	@Override
	protected IQueryDao<String, PartyTenantPo> getInternalQueryDao() {
		return partyTenantQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
	
	/**
	 * 租户创建后将其所在机构及子机构租户ID同步更新。
	 */
	@Override
	public void create() {
		super.create();
		
		// orgId must name an existing org row and entity; the entity that comes back supplies the
		// path used for the search below.
		String orgId = getData().getOrgId();
		String tenantId = getId();
		PartyEntityPo entityData = updateTenantId(orgId, tenantId);
		
		// Organisations are found by the org entity's path and the ORG party type, so only ORG
		// entities matched by that path get the tenant id.
		List<PartyEntityPo> entities = partyEntityRepository().findByPathPartyType(entityData.getPath(), PartyType.ORG.getValue());
		if(BeanUtils.isNotEmpty(entities)) {
			for(PartyEntityPo entity : entities) {
				updateTenantId(entity.getId(), tenantId);
			}
		}
	}
	
	/**
	 * The org row and its party entity share one id, so a single id drives both writes, and each
	 * write goes through a dedicated updateTenantId call rather than a full update. The entity is
	 * returned so that create can reuse its path.
	 */
	private PartyEntityPo updateTenantId(String orgId, String tenantId) {
		PartyOrgPo orgData = partyOrgRepository().get(orgId);
		orgData.setTenantId(tenantId);
		partyOrgRepository().newInstance().updateTenantId(orgData);
		
		PartyEntityPo entityData = partyEntityRepository().get(orgId);
		entityData.setTenantId(tenantId);
		partyEntityRepository().newInstance().updateTenantId(entityData);
		
		return entityData;
	}
	
	/**
	 * 更新租户的过期时间
	 * 
	 * @param id
	 * @param expiredTime
	 */
	public void updateExpiredTime(String id, Date expiredTime) {
		PartyTenantPo data = partyTenantRepository().get(id);
		if(null == data) {
			throw new OrgException("租户数据不存在");
		}
		
		data.setExpiredTime(expiredTime);
		// The change is saved through setData and update, so it follows this domain object's
		// normal update path.
		setData(data);
		update();
	}
	
	/**
	 * 初始化租户数据：执行初始化SQL脚本，并初始化模板和桌面栏目
	 * 
	 * @param id：租户id
	 */
	public void initialized(String id) {
		// 初始化SQL脚本所在目录
		String sqlPath = FileUtil.getClassesPath() + File.separator + "template" + File.separator + "sqldata" + File.separator;
		// 获取执行sql的ftl模板脚本路径
		String fileName = "init_data.ftl";
		// The script location depends on the active database type; for example, type "mysql" reads
		// classes/template/sqldata/mysql/init_data.ftl.
		String sqlFile = sqlPath + DbContextHolder.getDbType() + File.separator + fileName;
		String templateSource = FileUtil.readFile(sqlFile, "UTF-8");
		// 初始化模板变量
		Map<String, Object> variables = new HashMap<String, Object>();
		variables.put("tenantId", id);
		// Adds id1 through id499 (499 fresh ids) to the model so that the template can give each
		// inserted row its own key; a reference to id500 or above finds no value in this map.
		for(int i = 1; i < 500; i++) {
			variables.put("id" + i, UniqueIdUtil.getId());
		}
		// 执行sql脚本
		try {
			String resultContent = freemarkerEngine().parseByStringTemplate(templateSource, variables);
			// One statement per line, CRLF or LF; blank lines are skipped.
			String[] sqls = resultContent.trim().split("\\s*\\R\\s*");
			getLogger().debug("sqls====>size = {}.", sqls.length);
			getLogger().debug(Arrays.toString(sqls));
			jdbcTemplate().batchUpdate(sqls);
		} catch (TemplateException | IOException e) {
			throw new OrgException(e.getMessage(), e);
		}
		
		// The steps run in order: SQL, code-gen templates, desktop columns, then the flag. Each
		// failure is rethrown as OrgException, so a later step never runs after an earlier one
		// fails.
		try {
			iTemplateMgrService().initTemplate("-1", id);
		} catch (URISyntaxException | IOException e) {
			throw new OrgException(e.getMessage(), e);
		}
		
		try {
			iDesktopColumnService().initTemplate(id);
		} catch (Exception e) {
			throw new OrgException(e.getMessage(), e);
		}
		
		// Runs the named "initialized" update with the tenant id as both arguments; it is reached
		// only when all three earlier steps succeed.
		update("initialized", id, id);
	}

}
