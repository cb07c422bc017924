package com.elraro.plugins.platform.config;

import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumAudioOutput;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumMusicLight;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumSoundMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumSpidfMode;

/**
 * 音效参数接口类<br>
 * <font color="red">注意: 由于不同平台、不同机型的声音播放差异,因此该API中需要定义一些双扬声器/WALL<br>
 * SOUND/超低音/环绕声/TUREBASS等接口,但各方案未必要求实现。请具体实现的方案商根据接 口说明定义的范围进行返回、设置和获取
 */
public abstract class TCBaseSoundSets extends TCBaseSets
{
	/**
	 * <strong>??清晰声功能和TRUBASS重复</strong>
	 * @return true为打开，false为关闭
	 */
	@Deprecated
	public boolean getSoundClarity()
	{
		// The deprecated getters and setters in this class read as off or 0 and report failure
		// when set.
		return false;
	}
	
	/**
	 * <strong>??清晰声功能和TRUBASS重复</strong>
	 * @param value true为打开，false为关闭
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setSoundClarity(boolean value)
	{
		return false;
	}
	
	/**
	 * <strong>??TRUBASS功能和清晰声重复</strong>
	 * @return true为打开，false为关闭
	 */
	@Deprecated
	public boolean getTrubass()
	{
		return false;
	}
	
	/**
	 * <strong>??TRUBASS功能和清晰声重复</strong>
	 * @param value true为打开，false为关闭
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setTrubass(boolean value)
	{
		return false;
	}
	
	/**
	 * <strong>??重低音是否需要和TRUBASS联动</strong>
	 * @return 低音百分比的整型数值
	 */
	@Deprecated
	public int getBass()
	{
		return 0;
	}
	
	/**
	 * <strong>??重低音是否需要和TRUBASS联动</strong>
	 * @param value 低音百分比的整型数值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setBass(int value)
	{
		return false;
	}
	
	/**
	 * <strong>??重低音是否需要和TRUBASS联动</strong>
	 * @return 高音百分比的整型数值
	 */
	@Deprecated
	public int getTreble()
	{
		return 0;
	}
	
	/**
	 * <strong>??重低音是否需要和TRUBASS联动</strong>
	 * @param value 高音百分比的整型数值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setTreble(int value)
	{
		return false;
	}
	
	/**
	 * <strong>??WALL SOUND EFFECT和环绕声的区别？</strong>
	 * @return true为打开，false为关闭
	 */
	@Deprecated
	public boolean getWallSoundEffect()
	{
		return false;
	}
	
	/**
	 * <strong>??WALL SOUND EFFECT和环绕声的区别？</strong>
	 * @param value true为打开，false为关闭
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setWallSoundEffect(boolean value)
	{
		return false;
	}

	/**
	 * 是否支持4K音效模式
	 * @return true为支持，false为不支持
	 */
	public abstract boolean has4KSoundMode();

	/**
	 * 获取当前音效模式
	 * @return 音效模式的枚举值
	 */
	public abstract TCEnumSoundMode getSoundMode();
	
	/**
	 * 获取各平台支持的音效值
	 * @return 音效模式的枚举值数组
	 */
	public TCEnumSoundMode[] getSupportedSoundMode()
	{
		// Delegates with beta set to true. The overload is final, so subclasses change the list
		// through has4KSoundMode() or by overriding this method.
		return getSupportedSoundMode(true);
	}
	
	/**
	 * 获取各平台支持的音效值
	 * @return 音效模式的枚举值数组
	 */
	public final TCEnumSoundMode[] getSupportedSoundMode(boolean beta)
	{
		TCEnumSoundMode[] modes;

		// Both branches offer four modes. On 4K models the 3D movie effect takes the slot that
		// MOVIE has on other models, so the two are never offered together.
		if (has4KSoundMode()) {
			modes = new TCEnumSoundMode[] {
					TCEnumSoundMode.E_TV_SOUND_MODE_STANDARD,
					TCEnumSoundMode.E_TV_SOUND_MODE_MUSIC,
					TCEnumSoundMode.E_TV_SOUND_MODE_NEWS,
					TCEnumSoundMode.E_TV_SOUND_MODE_3D_MOVIE_EFFECT
					};
		} else {
			modes = new TCEnumSoundMode[] {
					TCEnumSoundMode.E_TV_SOUND_MODE_STANDARD,
					TCEnumSoundMode.E_TV_SOUND_MODE_MUSIC,
					TCEnumSoundMode.E_TV_SOUND_MODE_NEWS,
					TCEnumSoundMode.E_TV_SOUND_MODE_MOVIE
					};
		}

		// A new array is returned on each call.
		return modes;
	}

	
	/**
	 * 设置音效模式
	 * @param mode 音效模式的枚举值
	 * @return true为成功，false为失败
	 */
	public abstract boolean setSoundMode(TCEnumSoundMode mode);
	
	
	/**
	 * <strong>无实际意义，同有效音量取其一</strong>
	 * @return true为打开，false为关闭
	 */
	@Deprecated
	public boolean getSubwoofer()
	{
		return false;
	}
	
	/**
	 * <strong>无实际意义，同有效音量取其一</strong>
	 * @param value true为打开，false为关闭
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setSubwoofer(boolean value)
	{
		return false;
	}
	
	@Deprecated
	public boolean setSurroundForObbetia(boolean value){
		// Deprecated default: setting the surround always fails.
		return false;
	}
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @return 音效均衡在100HZ波段的百分比值
	 */
	@Deprecated
	public int getEqBand100HZ()
	{
		return 0;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @param value 音效均衡在100HZ波段的百分比值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setEqBand100HZ(int value)
	{
		return false;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @return 音效均衡在500HZ波段的百分比值
	 */
	@Deprecated
	public int getEqBand500HZ()
	{
		return 0;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @param value 音效均衡在500HZ波段的百分比值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setEqBand500HZ(int value)
	{
		return false;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @return 音效均衡在1KHZ波段的百分比值
	 */
	@Deprecated
	public int getEqBand1KHZ()
	{
		return 0;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @param value 音效均衡在1KHZ波段的百分比值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setEqBand1KHZ(int value)
	{
		return false;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @return 音效均衡在3KHZ波段的百分比值
	 */
	@Deprecated
	public int getEqBand3KHZ()
	{
		return 0;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @param value 音效均衡在3KHZ波段的百分比值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setEqBand3KHZ(int value)
	{
		return false;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @return 音效均衡在10KHZ波段的百分比值
	 */
	@Deprecated
	public int getEqBand10KHZ()
	{
		return 0;
	}
	
	/**
	 * <strong>均衡器包含的内容和重低音/超低音/高低音等定义相同</strong>
	 * @param value 音效均衡在10KHZ波段的百分比值
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setEqBand10KHZ(int value)
	{
		return false;
	}
	
	/**
	 * 获取SPDIF设置
	 * @return SPDIF模式
	 */
	public abstract TCEnumSpidfMode getSpidfMode();
	
	/**
	 * 设置SPDIF模式
	 * @param mode SPDIF模式
	 * @return true为成功，false为失败
	 */
	public abstract boolean setSpidfMode(TCEnumSpidfMode mode);
	
	
	/**
	 * 获取环绕声
	 * @return true为打开，false为关闭
	 */
	public abstract boolean getSurround();
	
	/**
	 * 设置环绕声
	 * @param value true为打开，false为关闭
	 * @return true为成功，false为失败
	 */
	public abstract boolean setSurround(boolean value);
	
	
	/**
	 * <strong>无实际意义</strong>
	 * @return true为打开，false为关闭
	 */
	@Deprecated
	public boolean hasTrueBass()
	{
		return false;
	}
	
	/**
	 * 获取声音大小
	 * @return 声音百分比
	 */
	public abstract int getVolume();
	
	/**
	 * 设置声音大小
	 * @param value 声音百分比
	 * @return true为成功，false为失败
	 */
	public abstract boolean setVolume(int value);
	
	/**
	 * 获取静音开关
	 * @return 静音开关
	 */
	public abstract boolean getMute();
	
	/**
	 * 设置静音
	 * @param value 静音模式
	 * @return true为成功，false为失败
	 */
	public abstract boolean setMute(boolean value);
	
	
	/**
	 * <strong>蓝牙声音是否可单独控制静音、大小等</strong>
	 * @return 蓝牙音量
	 */
	@Deprecated
	public int getBluetoothVolume()
	{
		return 0;
	}
	
	/**
	 * <strong>蓝牙声音是否可单独控制静音、大小等</strong>
	 * @param value 蓝牙音量
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setBluetoothVolume(int value)
	{
		return false;
	}

	/**
	 * <strong>蓝牙声音是否可单独控制静音、大小等</strong>
	 * @param value Mute模式
	 * @return true为成功，false为失败
	 */
	@Deprecated
	public boolean setBluetoothMute(boolean value)
	{
		return false;
	}
	
	/**
	 * 获取超低音大小
	 * @return 超低音百分比
	 */
	public abstract int getSubwooferVolume();
	
	/**
	 * 设置超低音大小
	 * @param value 声音百分比
	 * @return true为成功，false为失败
	 */
	public abstract boolean setSubwooferVolume(int value);
	
	/**
	 * 获取双扬声器设置
	 * @return true为开启，false为关闭
	 */
	public abstract boolean getSeperateMode();
	
	/**
	 * 设置双扬声器模式
	 * @param enable true为开启，false为关闭
	 * @return true为成功，false为失败
	 */
	public abstract boolean setSeperateMode(boolean enable);
	
	/**
	 * <strong>未在平台系统设置中使用</strong>
	 * 获取是否使用按频道关联音效模式逻辑
	 * @return true为是，false为否
	 */
	@Deprecated
	public boolean useUpperAppAssociateLogic()
	{
		// Default is true, unlike the picture sets version, which returns false.
		return true;
	}
	
	/**
	 * 获取音效灯光设置
	 * @return 音效灯光的枚举值
	 */
	public TCEnumMusicLight getMusicLight()
	{
	    // Default music light is OFF, and setMusicLight below ignores its argument.
	    return TCEnumMusicLight.E_TV_MUSIC_LIGHT_OFF;
	}
	
	/**
	 * 设置音效灯光
	 * @param mode 音效灯光的枚举值
	 */
	public  void setMusicLight(TCEnumMusicLight mode)
	{
	}

	/**
     * 复位音效设置
     * @return true为成功，false为失败
     */
	public boolean resetSoundSet()
	{
	    // Without an override, reset reports failure.
	    return false;
	}
	/**
	 * 获取音频输出模式
	 * @return 音频输出枚举值
	 */
	public TCEnumAudioOutput getAudioOutput(){
		// Default output is the internal speaker; setAudioOutput below always fails.
		return TCEnumAudioOutput.E_TV_AUDIO_OUTPUT_INTERNAL;
	}	
     
    /**
     * 设置音频输出模式
     * @param mode 音频输出枚举值
     * @return true为成功，false为失败
     */
	public boolean setAudioOutput(TCEnumAudioOutput mode){
		return false;
	}	
}
