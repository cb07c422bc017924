package com.elraro.plugins.platform.config;

import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnum3DMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumEDID;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumInputSource;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumLedControl;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumPanelType;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumReal3DMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumSafeMode;

import java.io.File;
import java.util.List;

/**
 * 系统参数基类，包含部分跟项目相关的值。<br>
 * <font color="red">注意: 由于不同项目对于特殊配置的接口可能需要差异处理，如四源项目与五源项目的模式切换和其他<br>
 * 不同的通用类处理。请具体实现的方案商根据接口要求定义的范围进行返回、设置和获取
 */
public abstract class TCBaseSystemSets extends TCBaseSets {

	/**
	 * <strong>具备SAVE/GET/SYNC ENVIRONMENT字符串的功能</strong>
	 * @param key 获取字符串的KEY值
	 * @return 字符串值
	 */
	@Deprecated
	public String getEnvironment(String key)
	{
		// Returns an empty string, not null, for any key.
		return "";
	}
	
	
	/**
	 * <strong>具备SAVE/GET/SYNC ENVIRONMENT字符串的功能</strong>
	 * @param key 设置字符串的KEY值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setEnvironment(String key, String value)
	{
		return false;
	}
	
	/**
	 * <strong>是否还需要实现</strong>
	 * @return 返回开机音乐模式
	 */
	@Deprecated
	public boolean getPowerOnMusicMode()
	{
		return false;
	}
	
	/**
	 * <strong>是否还需要实现</strong>
	 * @param mode 设置开机音乐模式
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setPowerOnMusicMode(boolean mode)
	{
		return false;
	}
	
	/**
	 * <strong>机顶盒项目无需实现</strong>
	 * @return 获取童锁模式
	 */
	@Deprecated
	public boolean getChildlockMode()
	{
		return false;
	}
	
	/**
	 * <strong>机顶盒项目无需实现</strong>
	 * @param enabled 设置童锁模式
	 * @return true为成功，false为失败
	 */
	public boolean setChildlockMode(boolean enabled)
	{
		return false;
	}
	
	
	/**
	 * <strong>当前和哪个语言有关，是否转为公共接口？</strong>
	 * @return 返回遥控时麦克风工作模式
	 */
	@Deprecated
	public boolean getMicToRC()
	{
		return false;
	}
	
	
	/**
	 * <strong>当前和哪个语言有关，是否转为公共接口？</strong>
	 * @param enabled 设置遥控时麦克风工作模式
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setMicToRC(boolean enabled)
	{
		return false;
	}
	
	/**
	 * <strong>MTK平台可以参考setRecovery()功能实现，是否可抽出公用函数？</strong>
	 * 重新安装
	 * @param needUninstallApps : 是否卸载所有应用
	 * @param source: 记录来源
	 * @return true为成功，false为失败
	 */
	public boolean setRecovery(boolean needUninstallApps,String source)
	{
		return setRecovery();//没有实现功能
	}
	/**
	 * <strong>获取面板值</strong>
	 * @return 面板值
	 */
	public  String getPanelSize()
	{
		// Null by default; callers must handle a missing panel size.
		return null;
	}
	
	
	/**
	 * <strong>获取所有外接存储设备信息盒OBJECT</strong>
	 * @return 外接磁盘信息列表
	 */
	@Deprecated
	public List<ExternDiskInfoNode> getExternalDiskInfo()
	{
		// Null rather than an empty list by default.
		return null;
	}
	
	
	/**
	 * <strong>确认一下该接口是否还需要</strong>
	 * @return AP是否有效
	 */
	@Deprecated
	public boolean isApEffective()
	{
	    return false;
	}
	
	/**
	 * <strong>确认一下该接口是否还需要</strong>
	 * @return TV后台是否需要释放
	 */
	@Deprecated
	public boolean needReleaseTvBeforeReboot()
	{
	    return false;
	}
	
	/**
	 * <strong>设置4K UI使能</strong>
	 * @param isOn : TRUE为开
	 * @return true为成功，false为失败
	 */
	public boolean set4KUIEnable(boolean isOn)
	{
		return false;
	}
	
	/**
	 * <strong>获取4K UI使能</strong>
	 * @return true为开启，false为关闭
	 */
	public boolean is4KUIEnable()
	{
		return false;
	}
	
	/**
	 * <strong>获取ADBD功能状态</strong>
	 * @return ADBD功能状态
	 */
	@Deprecated
	public boolean getAdbd()
	{
		return false;
	}
	
	/**
	 * <strong>设置ADBD功能开关</strong>
	 * @param isOn 开关的状态
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public  boolean setAdbd(boolean isOn)
	{
		return false;
	}
	
	/**
	 * 截屏
	 * @param w 截屏的图片宽
	 * @param h 截屏的图片高
	 * @param path 绝对路径:/mnt/media_rw/sd/screenshot/screenshot.png
	 * @return true为成功，false为失败
	 */
	public boolean getScreenshot(int w,int h,String path, ITCSetsEventListener listener) {
	    // The default never calls the listener and creates no file.
	    return false;
	}
	
	/**
	 * <strong>四源项目用,高清项目无需实现. 确认是否需要实现</strong>
	 * @return 是否只截取视频层
	 */
	public boolean isOnlyScreenshotVideoLayer() {
		// Defaults to true, so only the video layer is treated as captured unless a subclass says
		// otherwise.
		return true;
	}
	
	/**
	 * 获取呼吸灯开关
	 * @return true为开启，false为关闭
	 */
	public boolean getBreathLightEnable(){
		return false;
	}
	
	/**
	 * 设置呼吸灯开关
	 * @param mode
	 * @return true为成功，false为失败
	 */
	public boolean setBreathLightEnable(boolean mode){
		return false;
	}
	
	/**
	 * 获取触摸LOGO开关
	 * @return true为开启，false为关闭
	 */
	public boolean getTouchLogoEnable(){
		return false;
	}
	
	/**
	 * 设置触摸LOGO开关
	 * @param mode
	 * @return true为成功，false为失败
	 */
	public boolean setTouchLogoEnable(boolean mode){
		return false;
	}
	
	/**
	 *  用于QA判断是否应用调用用到了错误的系统属性,返回属性文件的路径，不同项目有差异
	 * @return  属性文件路径
	 */
	public String getMenuFilePath(){
		// Built with File.separator; on Android this gives "/system/pcfg/setting".
		return File.separator + "system" + File.separator + "pcfg"+ File.separator +"setting";
	}
	
	/*MTK接口,设置点E点话音模式*/
	public  boolean setScreenAndSound(boolean mode){
		return false;
	}
	/*MTK接口,获取点E点话音模式*/
	public  boolean getScreenAndSound(){
		return false;
	}
	
    /**
     * <p><strong>安全模式设置</strong><br>
     * @return TCEnumSafeMode
     */
	public TCEnumSafeMode getSafeMode()
	{
	    // Safe mode reads as disabled by default, and setSafeMode below always fails.
	    return TCEnumSafeMode.E_TV_SAFEMODE_DISABLE;
	}
	
    /**
     * <p><strong>安全模式设置</strong><br>
     * @return true为成功，false为失败
     */
	public boolean setSafeMode(TCEnumSafeMode mode)
	{
	    return false;
	}

    /**
     * <p><strong>读取EDID</strong><br>
     * @return 枚举值
     */
    public TCEnumEDID getEDID()
    {
        // Reports a 2K EDID by default, while getSupportedEDID still lists every constant.
        return TCEnumEDID.E_TV_EDID_2K;
    }

    /**
     * <p><strong>设置EDID</strong><br>
     * @return true为成功，false为失败
     */
    public boolean setEDID(TCEnumEDID value)
    {
        return false;
    }

    /**
     * <p>
     * <strong>API 接口</strong><br>
     * <strong>功能描述 : </strong> 获取OSD支持的EDID值<br>
     * @return 枚举值
     */
    public TCEnumEDID[] getSupportedEDID()
    {
        // A fresh copy of every EDID constant, in declaration order.
        return TCEnumEDID.values();
    }
    
	/**
	 * <strong>设置soundbar模式. 确认是否需要实现</strong>
	 *@return 返回设置模式结果
	 */
	public  boolean setSoundbarMode(boolean isOpen)
	{
		return false;
	}
	
	/**
	 * <strong>获取soundbar模式. 确认是否需要实现</strong>
	 *@return 返回soundbar模式
	 */
	public   boolean getSoundbarMode()
	{
		return false;
	}
	
	/**
	 * <strong>已经在正常使用的接口，查看是否需要实现</strong>
	 * @return 返回开关机状态值，待机为true，开机为false
	 */
	@Deprecated
	public boolean getPowerOnMode()
	{
	    // True here means standby, according to the return description above.
	    return true;
	}
	
    /**
     * <strong>已经在正常使用的接口，查看是否需要实现</strong>
     * @return 设置开关机状态值，待机为true，开机为false
     */
	@Deprecated
	public boolean setPowerOnMode(boolean mode)
	{
	    // Returns true as if the set succeeded, although nothing is changed.
	    return true;
	}
	
    /**
     * <strong>??需要区别controlled和closeled？</strong>
     * @return 设置走马灯的状态
     */
    public  boolean setLED(TCEnumLedControl ledControl)
    {
    	// Reports success without driving any LED.
    	return true;
    }
    
    /**
     * <strong>默认记忆关屏的状态---待机静音</strong>默认记忆关屏的状态---待机静音
     * @return true为默认待机静音，false为默认待机不静音
     */
    public  boolean getDefaultCloseScreenSoundMode()
    {
    	// Default: no mute when the screen is closed in standby.
    	return false;
    }
    
	/**
	 * <strong>设置关屏静音------待机静音</strong>
	 * @return 开启关屏待机状态机自动静音功能
	 */
	public  boolean isSupportCloseScreenSoundStandby(){
		return false;
	}
	
	/**
	 * @return 软件是否支持STR
	 */
	public  boolean isSupportSTR(){
		// STR is reported as unsupported unless overridden.
		return false;
	}
	
	/**
	 * <strong>获取挂壁或者挂台</strong>
	 * @return 品牌
	 */
	public String getSystemOwner() {
		// Null by default, so callers must allow for a missing owner.
		return null;
	}
	
    /**
     * 获取输入源
     * @return 输入源枚举值
     */
    public abstract TCEnumInputSource getInputSource();
    
    
    /**
     * 获取MAC地址,<span color="red">注意：获得的MAC地址应为12位长度的字符串，而非加了分割符的格式</span>
     * @return MAC地址
     */
    public abstract String getMacAddress();
    
    /**
     * 获取电视条形码
     * @return 条形码字符串
     */
    public abstract String getBarcode();
    
    
    /**
     * <strong>新增面板分辨率的获取方法, 目前高清方案不需要。</strong> 
     * 获取面板分辨率
     * @return 面板分辨率
     */
    public abstract TCEnumPanelType getPanelType();
    
    /**
     * 是否支持3D
     * @return true为支持，false为不支持
     */
    public abstract boolean isSupport3D();
    
    /**
     * 获取当前3D模式
     * @return 3D模式的枚举值
     */
    public abstract TCEnum3DMode getCurrent3DMode();
    
    /**
     * 设置3D模式
     * @param mode 3D模式的枚举值
     * @return true为成功，false为失败
     */
    public abstract boolean set3DMode(TCEnum3DMode mode);
    
    /**
     * 获取当前真3D模式
     * @return 3D分类的枚举值
     */
    public abstract TCEnumReal3DMode getCurrentReal3DMode();
    
    /**
     * 获取3D转换为2D模式设定
     * @return true为打开，false为关闭
     */
    public abstract boolean get3DTo2DMode();
    
    /**
     * 设置3D转换为2D模式设定
     * @param enabled true为打开，false为关闭
     * @return true为成功，false为失败
     */
    public abstract boolean set3DTo2DMode(boolean enabled);
    
    /**
     * 获取3D为左右模式设定
     * @return true为打开，false为关闭
     */
    public abstract boolean get3DLRMode();
    
    /**
     * 设置3D为左右模式设定
     * @param enabled true为打开，false为关闭
     * @return true为成功，false为失败
     */
    public abstract boolean set3DLRMode(boolean enabled);
    
    /**
     * 设置3D深度值
     * @param value 深度值
     * @return true为成功，false为失败
     */
    public abstract boolean set3DDepth(int value);
    
    /**
     * 获取3D深度值
     * @return 深度值
     */
    public abstract int get3DDepth();

    /**
     * <strong>??应该可以删除掉，和EPC不一致</strong>
     * @param enabled true为打开，false为关闭
     * @return true为成功，false为失败
     */
    @Deprecated
    public abstract boolean setApStandbyMode(boolean enabled);
    
    /**
     * <strong>???这个功能应该是系统控制软件自己的，为何PLATFORM侧要实现？</strong>
     * 设置快速待机模式
     * @param enabled true为打开，false为关闭
     * @return true为成功，false为失败
     */
    public abstract boolean setQuickStandbyMode(boolean enabled);
    
    
    /**
     * 获取AGIN模式
     * @return true为打开，false为关闭
     */
    public abstract boolean getTvAginMode();
    
    
    /**
     * 设置AGIN模式
     * @param enabled true为打开，false为关闭
     * @return true为成功，false为失败
     */
    public abstract boolean setTvAginMode(boolean enabled);
    
    /**
     * 获取单键开关机设置
     * @return 单键开关机设置
     */
    public abstract boolean getSingleKeyEnable();

    /**
     * 设置单键开关机设置
     * @param enable true为打开，false为关闭
     * @return true为成功，false为失败
     */
    public abstract boolean setSingleKeyEnable(boolean enable);

    /**
     * 关机
     * @return true为成功，false为失败
     */
    public abstract boolean powerOff();

    /**
     * 重启机器
     * @return true为成功，false为失败
     */
    public abstract boolean reboot();
    
    /**
     * 执行恢复
     * @return true为成功，false为失败
     */
    public abstract boolean setRecovery();
      
    /**
     * <strong>???实际并没有用到</strong>
     * 获取外接设备信息，但剔除拓展的INTERNAL SDCARD
     * @return 外接设备信息
     */
    public abstract List<ExternDiskInfoNode> getExternalDiskInfoExceptInternalSdcard();
    
    /**
     * <strong>现在不需要加入，后面根据需求确定</strong>
     * 获取系统版本信息目录
     * @return 系统版本信息目录
     */
    public abstract String getSystemInfoFilePath();    

    /**
     * <strong>现为4K2K项目定制，是否需要</strong>
     * 当前是否为4k2k模式
     * @return 是否为4k2k模式
     */
    public abstract boolean is4K2KMode();

}
