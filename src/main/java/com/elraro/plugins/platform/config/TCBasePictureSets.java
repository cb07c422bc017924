package com.elraro.plugins.platform.config;

import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnum4kColorDepthDemo;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnum4kCompensateMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnum4kDemoMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnum4kDisplayMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnum4kProcEngine;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumColorTemperature;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumDisplayMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumDreampanelMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumHDRDemo;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumHdmiOutput;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumLocalDimmMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumMagicIIIMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumPictureDnr;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumPictureMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCRangeConfig;

/**
 * 画面参数接口类<br>
 * <font color="red">注意: 由于不同平台、不同机型的画面显示差异,因此该API中需要定义一些AV/四K/H265等<br>
 * 等公共接口,但各方案未必要求实现。请具体实现的方案商根据接 口说明定义的范围进行返回、设置和获取
 */
public abstract class TCBasePictureSets extends TCBaseSets {

	/**
	 * 是否支持3D画面模式
	 * @return true为支持，false为不支持
	 */
	public abstract boolean has3DPictureMode();
	
	/**
	 * 获取当前显示的画面模式
	 * @return 画面模式
	 */
	public abstract TCEnumPictureMode getPictureMode();
	
	/**
	 * 获取各平台支持的画面模式
	 * @return 画面模式
	 */
	public TCEnumPictureMode[] getSupportedPictureMode()
	{
	   TCEnumPictureMode[] modes;
	   
	   // The 4K cinema mode is offered only when has3DPictureMode() is true. Otherwise four modes
	   // are offered. A new array is built on each call, so callers may change it without
	   // affecting later calls.
	   if(has3DPictureMode()){
       modes = new TCEnumPictureMode[] {
           TCEnumPictureMode.E_TV_PICTURE_MODE_STANDARD,
           TCEnumPictureMode.E_TV_PICTURE_MODE_GENTLE,
           TCEnumPictureMode.E_TV_PICTURE_MODE_VIVID,
           TCEnumPictureMode.E_TV_PICTURE_MODE_USER,
           TCEnumPictureMode.E_TV_PICTURE_MODE_4K_CINEMA
       };
      }
      else{
       modes = new TCEnumPictureMode[] {
           TCEnumPictureMode.E_TV_PICTURE_MODE_STANDARD,
           TCEnumPictureMode.E_TV_PICTURE_MODE_GENTLE,
           TCEnumPictureMode.E_TV_PICTURE_MODE_VIVID,
           TCEnumPictureMode.E_TV_PICTURE_MODE_USER
       };
      }
	   
	   return modes;
    }
	
	/**
	 * 设置画面模式
	 * @param mode 画面模式
	 * @return true为成功，false为失败
	 */
	public abstract boolean setPictureMode(TCEnumPictureMode mode);
	
	/**
	 * 获取当前的显示模式
	 * @return 显示模式
	 */
	public abstract TCEnumDisplayMode getDisplayMode();
	
	/**
	 * 获取各平台支持的显示模式
	 * @return 显示模式
	 */
	public TCEnumDisplayMode[] getSupportedDisplayMode()
	{
	    // values() returns a fresh copy of every constant in declaration order. Override to offer
	    // fewer display modes.
	    return TCEnumDisplayMode.values();
	}
	
	/**
	 * 设置显示模式
	 * @param mode 显示模式
	 * @return true为成功，false为失败
	 */
	public abstract boolean setDisplayMode(TCEnumDisplayMode mode);
	
	/**
	 * 获取当前显示的色温
	 * @return 色温的枚举值
	 */
	public abstract TCEnumColorTemperature getColorTemp();
	
	/**
	 * 获取各平台支持的色温值
	 * @return 色温模式值数组
	 */
    public TCEnumColorTemperature[] getSupportedColorTemperature()
    {
        // Every colour temperature constant is offered unless a subclass narrows the list.
        return TCEnumColorTemperature.values();
    }

	
	/**
	 * <strong>???没有色相这个接口</strong>
	 * 获取色相
	 * @return 色相的百分比数值
	 */
	@Deprecated
	public int getHue()
	{
		// Deprecated default: hue is always reported as 0.
		return 0;
	}
	
	/**
	 * <strong>??没有色相这个接口</strong>
	 * 设置色相
	 * @param value 色相的百分比数值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setHue(int value)
	{
		// Deprecated default: setting hue always fails.
		return false;
	}
	
	/**
	 * 获取色调
	 * @return 色调的百分比数值
	 */
	public abstract int getColor();
	
	/**
	 * 设置色调
	 * @param value 色调的百分比数值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setColor(int value);
	
	/**
	 * 获取亮度
	 * @return 亮度的百分比数值
	 */
	public abstract int getBrightness();
	
	/**
	 * 设置亮度
	 * @param value 亮度的百分比数值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setBrightness(int value);
	
	/**
	 * 获取对比度
	 * @return 对比度的百分比数值
	 */
	public abstract int getContrast();
	
	/**
	 * 设置对比度
	 * @param value 对比度的百分比数值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setContrast(int value);
	
	/**
	 * 设置色温模式
	 * @param mode 色温模式的枚举值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setColorTemp(TCEnumColorTemperature mode);
	
	/**
	 * 获取锐度
	 * @return 锐度的百分比数值
	 */
	public abstract int getSharpness();
	
	/**
	 * 设置锐度
	 * @param value 锐度的百分比数值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setSharpness(int value);
	
	/**
	 * 获取背光调整值
	 * @return 背光调整的百分比数值
	 */
	public abstract int getBacklightAdjust();
	
	/**
	 * 设置背光调整值
	 * @param value 背光调整的百分比数值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setBacklightAdjust(int value);
	
	/**
	 * 复位当前画面模式参数
	 * @return true为成功，false为失败
	 */
	public abstract boolean setUserMode(); //按照原有的命名，定义为reset更规范

	/**
	 * 获取DNR设置值
	 * @return DNR的枚举值
	 */
	public abstract TCEnumPictureDnr getDnr();
	
	/**
	 * 获取各平台支持的DNR开关值
	 * @return DNR开关的枚举值数组
	 */
	public TCEnumPictureDnr[] getSupportedDnr()
	{
	    // Returns the same full list as getSupportedPictureDnr(); override both if one is
	    // narrowed.
	    return TCEnumPictureDnr.values();
	}
	
	/**
	 * 获取各平台支持的画面DNR值
	 * @return DNR的枚举值数组
	 */
	public TCEnumPictureDnr[] getSupportedPictureDnr()
	{
	    // Same content as getSupportedDnr().
	    return TCEnumPictureDnr.values();
	}
	
	/**
	 * 设置DNR
	 * @param mode DNR的枚举值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setDnr(TCEnumPictureDnr mode);
	
    /**
     * 获取本地调光（IDD）开关
     * @return 本地调光开关枚举值
     */
    public abstract TCEnumLocalDimmMode getLocalDimmMode();
    
    /**
     * 设置本地调光（IDD）开关
     * @param mode 本地调光开关枚举值
     * @return true为成功，false为失败
     */
    public abstract boolean setLocalDimmMode(TCEnumLocalDimmMode mode);
    
    /***
     * 获取是否有demo模式
     */
    public boolean hasLocalDimmDemoMode(){
    	// Without an override, no local dimming demo mode is reported.
    	return false;
    }
    
	/**
	 * 获取各平台支持的IDD开关值
	 * @return 本地调光开关的枚举值数组
	 */
    public TCEnumLocalDimmMode[] getSupportedLocalDimm()
    {
        // Only OFF and ON are offered by default, whatever other constants the enum holds.
        TCEnumLocalDimmMode[] modes = {
                TCEnumLocalDimmMode.E_TV_PICTURE_LOCAL_DIMM_OFF,
                TCEnumLocalDimmMode.E_TV_PICTURE_LOCAL_DIMM_ON
        };
        
        return modes;
    }
	
	
	/**
	 * <strong>无需实现</strong>
	 * @return 自带图像和视频魔法设置枚举值
	 */
	@Deprecated
	public TCEnumMagicIIIMode getMagicIIIMode()
	{
		// Deprecated default: the magic mode always reads as off.
		return TCEnumMagicIIIMode.E_TV_PICTURE_MAGIC_OFF;
	}
	
	
	/**
	 * <strong>无需实现</strong>
	 * @param value 自带图像和视频魔法设置枚举值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setMagicIIIMode(TCEnumMagicIIIMode value)
	{
		// Deprecated default: setting the magic mode always fails.
		return false;
	}
	
	
    /**
     * 获取4K处理器设置
     * @return 开关
     */
	public abstract TCEnum4kProcEngine get4kProcEngine();

	/**
	 * 获取各平台支持的4K引擎开关值
	 * @return 4K引擎开关的枚举值数组
	 */
	public TCEnum4kProcEngine[] getSupported4kProcEngine()
	{
	    // Default offers just the close and open states of the 4K engine.
	    TCEnum4kProcEngine[] modes = {
	            TCEnum4kProcEngine.E_TV_4K_PROCENGINE_CLOSE,
	            TCEnum4kProcEngine.E_TV_4K_PROCENGINE_OPEN
	    };
	    
	    return modes;
	}
	
    /**
     * 设置4K处理器设置。
     * @param mode 开关
     * @return 是否设置成功
     */
	public abstract boolean set4kProcEngine(TCEnum4kProcEngine mode);
	
	
    /**
     * 获取4K显示设置。
     * @return 2K或4K的显示
     */
	public abstract TCEnum4kDisplayMode get4kDisplayMode();
	
	/**
	 * 获取各平台支持的4K显示开关值
	 * @return 4K显示开关的枚举值数组
	 */
    public TCEnum4kDisplayMode[] getSupported4kDisplayMode()
    {
        // All 4K display mode constants are offered by default.
        return TCEnum4kDisplayMode.values();
    }
    
	
    /**
     * 设置4K显示。
     * @param mode 2K或4K的显示
     * @return 是否设置成功
     */
	public abstract boolean set4kDisplayMode(TCEnum4kDisplayMode mode);
	
	
    /**
     * 获取重影补偿
     * @return 重影补偿
     */
	public abstract TCEnum4kCompensateMode get4kCompensateMode();
	
	/**
	 * 获取各平台支持的4K补偿值
	 * @return 4K补偿的枚举值数组
	 */
    public TCEnum4kCompensateMode[] getSupported4kCompensateMode()
    {
        // All compensate mode constants are offered by default.
        return TCEnum4kCompensateMode.values();
    }
    
	
    /**
     * 设置重影补偿
     * @param mode 重影补偿
     * @return 成功与否
     */
	public abstract boolean set4kCompensateMode(TCEnum4kCompensateMode mode);
	
    
    /**
     * 获取4K demo模式
     * @return demo模式
     */
	public abstract TCEnum4kDemoMode get4kDemoMode();
	
	/**
	 * 获取各平台支持的4K DEMO开关值
	 * @return 4K DEMO的枚举值数组
	 */
    public TCEnum4kDemoMode[] getSupported4kDemoMode()
    {
        // All 4K demo constants are offered by default.
        return TCEnum4kDemoMode.values();
    }
	
    /**
     * 设置4K demo模式
     * @param mode demo模式.
     * @return 是否设置成功
     */
	public abstract boolean set4kDemoMode(TCEnum4kDemoMode mode);
	
	
    /**
     * 获取4K色深demo
     * @return demo模式
     */
	public abstract TCEnum4kColorDepthDemo get4kColorDepthDemo();
	
	
	/**
	 * 获取各平台支持的4K COLOR DEPTH DEMO开关值
	 * @return 4K COLOR DEPTH DEMO的枚举值数组
	 */
    public TCEnum4kColorDepthDemo[] getSupported4kColorDepthDemo()
    {
        // All colour depth demo constants are offered by default.
        return TCEnum4kColorDepthDemo.values();
    }
	
    /**
     * 设置4K色深demo模式
     * @param mode demo模式
     * @return 是否设置成功
     */
	public abstract boolean set4kColorDepthDemo(TCEnum4kColorDepthDemo mode);
	
	/**
	 * 获取梦想屏开关状态
	 * @return 开关状态
	 */
	public abstract TCEnumDreampanelMode getDreamPanel();
	
    /**
     * 获取各平台支持的梦想盒开关值
     * @return 梦想盒开关的枚举值数组
     */
    public TCEnumDreampanelMode[] getSupportedDreamPanel()
    {
        // Only OFF and image detect are offered by default for the dream panel.
        TCEnumDreampanelMode[] modes = {
        		TCEnumDreampanelMode.E_TV_DREAM_PANEL_OFF ,
        		TCEnumDreampanelMode.E_TV_DREAM_PANEL_IMAGE_DETECT
        };
        
        return modes;
    }
    
    /**
     * 设置梦想屏开关状态
     * @param mode 开关状态
     * @return 成功与否
     */
	public abstract boolean setDreamPanel(TCEnumDreampanelMode mode);
	
	/**
	 * <strong>未在平台系统设置中使用</strong>
	 * 获取是否使用按频道关联画面模式逻辑
	 * @return true为是，false为否
	 */
	@Deprecated
	public boolean useUpperAppAssociateLogic()
	{
		// This returns false here, while the sound sets version of the same method returns true.
		return false;
	}
	
	
	/**
     * 将画质设置到默认值 画质复位功能
     * @return true为成功，false失败
     */
	public boolean resetPictureSet()
	{
	    // Without an override, reset reports failure and changes nothing.
	    return false;
	}

    /**
     * 设置HDRdemo模式
     */
	public boolean set4kHDRDemo(TCEnumHDRDemo value){
		// The HDR demo setter reports failure unless overridden; the getter below then stays at
		// CLOSE.
		return false;	
	}
	
    /**
     * 获取HDR demo模式
     */
	public TCEnumHDRDemo getHDRDemo(){
		// Default HDR demo state is CLOSE.
		return TCEnumHDRDemo.E_TV_HDR_DEMO_CLOSE;
	}

	/**
     * 设置护眼模式
     * @return true为成功，false失败
     */
	public boolean setEyeProtectMode(boolean mode){
		// The eye protection, MEMC, local dimming and HDR defaults below all read false and fail
		// on set.
		return false;
	}
	
	/**
     * 获取护眼模式
     * @return true:开启  false:未开启
     */
	public boolean getEyeProtectMode(){
		return false;
	}
	
	/**获取4k插帧模式
	 * @return boolean
	 */
	public boolean get4kMemcMode(){
		return false;
	}
	

	/**设置4k插帧模式
	 * @param mode
	 * @return boolean
	 */
	public boolean set4kMemcMode(boolean mode){
		return false;
	}
	
	/**获取4k局部背光模式 
	 * @return boolean
	 */
	public boolean get4kLocalDimmingMode(){
		return false;
	}
	

	/**设置4k局部背光模式
	 * @param mode
	 * @return boolean
	 */
	public boolean set4kLocalDimmingMode(boolean mode){
		return false;
	}
	

	/** 获取4k HDR模式
	 * @return boolean
	 */
	public boolean get4kHDR(){
		return false;
	}
	

	/** 设置4k HDR模式
	 * @param mode
	 * @return boolean
	 */
	public boolean set4kHDR(boolean mode){
		return false;
	}
	
	
	/**
	 * <p>
	 * <strong>API 接口</strong><br>
	 * <strong>功能描述 : </strong> 设置屏幕显示边缘调节 <br>
	 * @param rate 比例
	 */
	public void setDisplayOverScan(int rate)
	{
		
	}
	
	/**
	 * <p>
	 * <strong>API 接口</strong><br>
	 * <strong>功能描述 : </strong> 屏幕显示边缘比例<br>
	 * @return 比例
	 */
	public int getDisplayOverScan()
	{
		// Default ratio is 100, which sits inside the overscan range whose minimum
		// getMinRangeValue reports as 90.
		return 100;
	}
	
	
	/**
	 * <p>
	 * <strong>API 接口</strong><br>
	 * <strong>功能描述 : </strong> 获取OSD支持的OVERSCAN最小范围值<br>
	 * @param range 范围配置
	 * @return 最小范围值
	 */
	@Override
	public int getMinRangeValue(TCRangeConfig range) {
		// Only the overscan range is narrowed here, to a minimum of 90; every other range falls
		// through to TCBaseSets. A subclass that changes the overscan limits has to override this
		// and getDisplayOverScan together.
		return range == TCRangeConfig.E_TV_DISPLAY_OVERSCAN ? 90 : super.getMinRangeValue(range);
	}
	
	/**
	 * No-op by default; getHdmiOutput keeps returning AUTO.
	 */
	public void setHdmiOutput(TCEnumHdmiOutput hdmioutput){
		
	}
	public TCEnumHdmiOutput getHdmiOutput(){
		// Default HDMI output is AUTO.
		return TCEnumHdmiOutput.E_TV_HDMI_OUTPUT_AUTO;
	}
}
