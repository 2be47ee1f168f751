/*
 * Persists a role together with its party entity, subsystem link, member users and grants. create
 * and updateInternal copy roleAlias into alias, write the role row, then create or rename the
 * party entity stored under the same id, and finally write a role-system row through
 * createRoleSystem. deleteInternal removes the role's API grants, the role, its relations, its
 * attribute values and its entity. addUser and removeUser keep two records per member in step: a
 * user-role row and a USER_ROLE party relation. copy re-keys an existing role, runs it through
 * create, then copies its resource and API grants to the new alias.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.builder.PartyRelBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：角色应用对象实体
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyRole extends AbstractDomain<String, PartyRolePo> {

	/**
	 * Each collaborator below starts null, is looked up through AppUtil.getBean by its accessor on
	 * first use, and is then cached on this prototype-scoped instance; the code in this class
	 * reaches them only through those accessors.
	 */
	private PartyRoleDao partyRoleDao;
	private PartyRoleQueryDao partyRoleQueryDao;
	
	private PartyRoleRepository partyRoleRepository;
	private PartyEntityRepository partyEntityRepository;
	private PartyAttrValueRepository partyAttrValueRepository;
	private PartyUserRoleRepository partyUserRoleRepository;
	private PartyRelRepository partyRelRepository;
	private RoleSystemRepository roleSystemRepository;
	private RoleResourceRepository roleResourceRepository;
	private AuthApiGrantRepository authApiGrantRepository;
	
	
	private PartyRoleDao partyRoleDao(){
		if (partyRoleDao == null) {
			partyRoleDao = AppUtil.getBean(PartyRoleDao.class);
		}
		
		return partyRoleDao;
	}
	
	private PartyRoleQueryDao partyRoleQueryDao(){
		if (partyRoleQueryDao == null) {
			partyRoleQueryDao = AppUtil.getBean(PartyRoleQueryDao.class);
		}
		
		return partyRoleQueryDao;
	}

	
	private PartyRoleRepository partyRoleRepository(){
		if (partyRoleRepository == null) {
			partyRoleRepository = AppUtil.getBean(PartyRoleRepository.class);
		}
		
		return partyRoleRepository;
	}
	
	private PartyEntityRepository partyEntityRepository(){
		if (partyEntityRepository == null) {
			partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
		}
		
		return partyEntityRepository;
	}
	
	private PartyAttrValueRepository partyAttrValueRepository(){
		if (partyAttrValueRepository == null) {
			partyAttrValueRepository = AppUtil.getBean(PartyAttrValueRepository.class);
		}
		
		return partyAttrValueRepository;
	}
	
	private PartyUserRoleRepository partyUserRoleRepository(){
		if (partyUserRoleRepository == null) {
			partyUserRoleRepository = AppUtil.getBean(PartyUserRoleRepository.class);
		}
		
		return partyUserRoleRepository;
	}
	
	private PartyRelRepository partyRelRepository(){
		if (partyRelRepository == null) {
			partyRelRepository = AppUtil.getBean(PartyRelRepository.class);
		}
		
		return partyRelRepository;
	}
	
	private RoleSystemRepository roleSystemRepository(){
		if (roleSystemRepository == null) {
			roleSystemRepository = AppUtil.getBean(RoleSystemRepository.class);
		}
		
		return roleSystemRepository;
	}

	private RoleResourceRepository roleResourceRepository(){
		if (roleResourceRepository == null) {
			roleResourceRepository = AppUtil.getBean(RoleResourceRepository.class);
		}
		
		return roleResourceRepository;
	}
	
	private AuthApiGrantRepository authApiGrantRepository(){
		if (authApiGrantRepository == null) {
			authApiGrantRepository = AppUtil.getBean(AuthApiGrantRepository.class);
		}
		
		return authApiGrantRepository;
	}
	
	@Override
	protected void init(){
		
	}
	
	@Override
	protected IDao<String, PartyRolePo> getInternalDao() {
		return partyRoleDao();
	}
	
	@Override
	protected IQueryDao<String, PartyRolePo> getInternalQueryDao() {
		return partyRoleQueryDao();
	}
	
	/**
	 * PartyTenant and PartyUnique return the same cache name, so all three classes share one cache
	 * name.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
	
	/**
	 * The order matters: ensureDataIntegrityAtCreate must set the id, party type and path before
	 * super.create() writes the row, and the party entity is built afterwards from the same
	 * completed po, so it carries the id just assigned.
	 */
	@Override
	public void create() {
		PartyRolePo po = getData();
		// Copying roleAlias into alias on every create and update keeps the two fields equal; copy
		// relies on this by changing only roleAlias.
		po.setAlias(po.getRoleAlias());
		// 确保数据的完整性
		po = ensureDataIntegrityAtCreate(po);
		
		super.create();
			
		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
		partyEntityRepository().newInstance(partyEntityPo).create();
		
		//创建角色系统分级
		this.createRoleSystem();
	}
	
	/**
	 * The role-system rows for this role are deleted and then recreated at the end from the
	 * current subSystemId, so a changed subsystem replaces the old link rather than adding a
	 * second one.
	 */
	@Override
	protected void updateInternal() {
		PartyRolePo po =  getData();
		po.setAlias(po.getRoleAlias());
		//更新角色数据
		super.updateInternal();
		//删除角色系统分级数据
		this.roleSystemRepository().newInstance().deleteByRoleId(po.getId());
		
		// The entity read is bracketed by setForUpdate and removeForUpdate, which are paired so
		// the setting is cleared again before the next repository call.
		partyEntityRepository().setForUpdate();
		//获取待更新的entity
		PartyEntityPo partyEntity = partyEntityRepository().get(getId());
		partyEntityRepository().removeForUpdate();
		
		// When no entity exists under the role id, one is built as on create, with the path
		// recomputed from the parent; otherwise only the entity's name is synced to the role's
		// name.
		if(BeanUtils.isEmpty(partyEntity)){
			//生成对应的参与者实体
			po = ensureDataIntegrityAtCreate(po);
			PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
			partyEntityRepository().newInstance(partyEntityPo).create();
		}else{
			partyEntity.setName(getData().getName());
			partyEntityRepository().newInstance(partyEntity).update();
		}
		
		//创建角色系统分级数据
		this.createRoleSystem();
	}
	
	/**
	 * The role is read before super.deleteInternal removes it, because its roleAlias is the key of
	 * its ROLE-type API grants; if the role is already gone, grant removal is skipped and the
	 * remaining cleanup still runs.
	 */
	@Override
	protected void deleteInternal(String id) {
		PartyRolePo role = partyRoleRepository().get(id);
		//删除相关API授权
		if(BeanUtils.isNotEmpty(role)) authApiGrantRepository().newInstance().deleteByGrantTypeAndGrantKey(ApiGrantType.ROLE.getValue(), role.getRoleAlias());
		super.deleteInternal(id);
		//删除关系、属性值及参与者实体
		this.partyRelRepository().newInstance().deleteByMainOrSubPid(id, id);
		this.partyAttrValueRepository().newInstance().deleteByEntityId(id);
		this.partyEntityRepository().newInstance().deleteByIds(new String[]{id});
	}
	
	/**
	 * Fills in the fields that create needs: the path, the id when it is blank, and party type
	 * ROLE. A parentId that is empty or "0" marks a top-level role; otherwise both the parent role
	 * and its party entity must exist, or an OrgException is thrown.
	 */
	private PartyRolePo ensureDataIntegrityAtCreate(PartyRolePo po){
		String path = "";
		
		String parentId= po.getParentId();
		
		if(StringUtil.isNotEmpty(parentId) && (!"0".equals(parentId))){
			PartyRolePo parentPo = partyRoleRepository().get(parentId);
			PartyEntityPo parentEntity = BeanUtils.isEmpty(parentPo) ? null : partyEntityRepository().get(parentPo.getId());
			if(BeanUtils.isEmpty(parentEntity)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parentEntity.getPath();
		}
		
		String id = po.getId();
		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
		}
		
		//设置公共属性
		po.setPartyType(PartyType.ROLE.getValue());
		
		// The path is the parent entity's path plus this id and a dot: parent path "P1." and id
		// "R9" give "P1.R9.", while a top-level role with id "R9" gets "R9.". This is why the id
		// is generated before this step.
		path += po.getId()+".";
		po.setPath(path);
		return po;
	}
	
	/**
	 * 创建角色系统分级
	 * 
	 */
	private void createRoleSystem(){
		// A subSystemId of "0" means no link is written; any other value links this role's id to
		// that subsystem.
		PartyRolePo po = getData();
		String subSystemId = po.getSubSystemId();
		if(!"0".equals(subSystemId)){
			RoleSystemPo roleSystem = new RoleSystemPo(subSystemId,po.getId());
			roleSystemRepository().newInstance(roleSystem).create();
		}
	}
	
	/**
	 * 角色添加用户。
	 * 
	 * @param userIds
	 * @param roleId
	 */
	public void addUser(String[] userIds, String roleId) {
		// Each user gets a user-role row and a USER_ROLE relation, with the role as the main party
		// and the user as the sub party. Both writes skip records that already exist, so a
		// repeated user id, or a user who is already a member, creates no duplicates.
		for (String userId : userIds) {
			saveUser(userId, roleId);
			savePartyRel(roleId, PartyType.ROLE, userId, PartyType.EMPLOYEE, PartyRelType.USER_ROLE);
		}
	}
	
	/**
	 * This is a check-then-create keyed by the user id and role id pair.
	 */
	private void saveUser(String userId, String roleId) {
		PartyUserRolePo partyUserRole = partyUserRoleRepository().getByUserIdAndRoleId(userId, roleId);
		if (BeanUtils.isNotEmpty(partyUserRole)) {
			return;
		}
		
		partyUserRole = new PartyUserRolePo();
		partyUserRole.setId(UniqueIdUtil.getId());
		partyUserRole.setUserID(userId);
		partyUserRole.setRoleID(roleId);
		partyUserRoleRepository().newInstance(partyUserRole).create();
	}
	
	private void savePartyRel(String mainPid,PartyType mainType,String subPid,PartyType subType,PartyRelType biz) {
		PartyRelPo rel = partyRelRepository().getByMainIdSubIdBiz(mainPid, subPid, biz);
		if(BeanUtils.isNotEmpty(rel)) return;
		
		rel = PartyRelBuilder.build(mainPid, mainType, subPid, subType, biz);
		PartyRel partyRel = partyRelRepository().newInstance();
		partyRel.setData(rel);
		partyRel.create();
	}
	
	/**
	 * 角色移除用户。
	 * 
	 * @param roleId
	 * @param userIds
	 */
	public void removeUser(String roleId, String[] userIds) {
		// Mirrors addUser: removes the user-role row and the USER_ROLE relation with the role as
		// the main party; the relation delete is skipped when no such relation is found.
		for (String userId : userIds) {
			//删除用户角色关系
			partyUserRoleRepository().newInstance().deleteByURID(userId, roleId);
			//删除参与者关系
			PartyRelPo rel = partyRelRepository().getByMainIdSubIdBiz(roleId, userId, PartyRelType.USER_ROLE);
			if (BeanUtils.isNotEmpty(rel)) partyRelRepository().newInstance().delete(rel.getId());
		}
	}
	
	/**
	 * 复制角色，需要传入旧角色ID和新别名。
	 * <p>复制的内容包含：角色本身、是否应用子系统、资源授权、api授权
	 * @param oldRoleId
	 * @param newAlias
	 */
	public void copy(String oldRoleId, String newAlias) {
		// 判断别名是否已经存在
		PartyRolePo roleByRoleAlias = partyRoleRepository().getRoleByRoleAlias(newAlias);
		// The check fails before anything is written when the new alias is already taken.
		if(BeanUtils.isNotEmpty(roleByRoleAlias)) throw new RuntimeException("角色别名【" + newAlias + "】已存在！");
		//复制角色
		partyRoleRepository().setForUpdate();
		PartyRolePo oldRolePo = partyRoleRepository().get(oldRoleId);
		partyRoleRepository().removeForUpdate();
		// The old alias is captured before roleAlias is overwritten below, because the API grant
		// copy at the end needs it.
		String oldRoleAlias = BeanUtils.isNotEmpty(oldRolePo) ? oldRolePo.getRoleAlias() : null;
		if(BeanUtils.isNotEmpty(oldRolePo)){
			// The loaded record is given a new id and reused as this object's data. create() then
			// recomputes the path from the same parent, sets alias to newAlias, and writes a
			// role-system row from the same subSystemId.
			oldRolePo.setId(UniqueIdUtil.getId());
			oldRolePo.setRoleAlias(newAlias);
			setData(oldRolePo);
			create();
		}
		
		// 复制子系统授权
		RoleSystemPo roleSystemPo = roleSystemRepository().getByRoleId(oldRoleId);
		// Resource grants are copied only when the old role has a subsystem link. The resources
		// for that subsystem and for "app" are read from the old role and written under the new
		// role's id, which getId() now returns after setData.
		if(BeanUtils.isNotEmpty(roleSystemPo)) {
			RoleResourcePo po = new RoleResourcePo();
			String resIds[] = roleResourceRepository().getResourceIds(oldRoleId, roleSystemPo.getSystemId());
			String appResIds[] = roleResourceRepository().getResourceIds(oldRoleId, "app");
			po.setRoleId(getId());
			po.setSystemId(roleSystemPo.getSystemId());
			RoleResource roleResource = roleResourceRepository().newInstance(po);
			roleResource.updateRoleRes(resIds);
			
			// 同时修改应用子系统的权限
			po.setSystemId("app");
			// The same po is reused with systemId changed to "app" only after the first
			// updateRoleRes has run, so that first write used the subsystem id.
			RoleResource appRoleResource = roleResourceRepository().newInstance(po);
			appRoleResource.updateRoleRes(appResIds);
		}
		
		// API grants are keyed by alias, so they are copied with the new alias as the first
		// argument and the old alias as the second.
		AuthApiGrant authApiGrant = authApiGrantRepository().newInstance();
		authApiGrant.copy(newAlias, oldRoleAlias);
		
	}
}
