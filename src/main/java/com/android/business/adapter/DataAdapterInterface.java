/*
 * Declares the contract a backend data adapter fulfils for the business layer, covering server
 * setup, login and session, device and channel trees, recordings and playback addresses, PTZ,
 * alarms and alarm schemes, e-map points, door access, nurse and custody records, face
 * repositories, device sharing and video sharing. Callers hold an implementation and call these
 * methods directly. Results come back as entity objects from com.android.business.entity, and most
 * methods report failure by throwing BusinessException. A handful of methods declare no checked
 * exception and can be called without a try block. These include getPlatformType,
 * getMapServerAddress, the grating-map queries, hasMenuRight, setLogEnable, setMQEnable and the
 * cached channel-point map accessors. The nested AlarmSrcType class is the one concrete type
 * declared here, and getSourceIdByAlarmType takes it as an argument.
 */
package com.android.business.adapter;

import android.support.annotation.Nullable;

import com.android.business.callback.IMessageCallback;
import com.android.business.entity.ARSServerInfo;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.AdverVersionInfo;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmHandleInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmPlanInfo;
import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.AlarmVideoUrlInfo;
import com.android.business.entity.AppVersionInfo;
import com.android.business.entity.BindDeviceInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ClientLoginInfo;
import com.android.business.entity.CommentInfo;
import com.android.business.entity.DeviceGatewayInfo;
import com.android.business.entity.DeviceHistoryInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.OnlineOfflineMessageInfo;
import com.android.business.entity.OrderInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.PowerInfo;
import com.android.business.entity.PowerStatisticsInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.SDCardStatusInfo;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.entity.ShareInfo;
import com.android.business.entity.ShareStateInfo;
import com.android.business.entity.ShareVideoInfo;
import com.android.business.entity.SoundInfo;
import com.android.business.entity.SystemMessageInfo;
import com.android.business.entity.UpgradeInfo;
import com.android.business.entity.UserInfo;
import com.android.business.entity.UserRoleInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.entity.VideoShareAddInfo;
import com.android.business.entity.VideoShareChannelInfo;
import com.android.business.entity.VideoShareDataInfo;
import com.android.business.entity.VideoShareInfo;
import com.android.business.entity.VideoShareUserInfo;
import com.android.business.entity.VideoTalkLogInfo;
import com.android.business.entity.WifiInfo;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.nurse.CustodyPersonInfo;
import com.android.business.entity.nurse.IORegisterLine;
import com.android.business.entity.nurse.IORegisterRoom;
import com.android.business.entity.nurse.LoginResponseBean;
import com.android.business.entity.nurse.MedicineInfo;
import com.android.business.entity.nurse.NurseMainCategoryInfo;
import com.android.business.entity.nurse.NursePersonInfo;
import com.android.business.entity.nurse.NurseRecordInfo;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.android.business.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * No method has a default body, so an implementing class must supply every declared method,
 * including each overload, or be declared abstract.
 */
public interface DataAdapterInterface {

    /**
     * Takes the server location as one URL string, while initServer below takes host and port as
     * separate values.
     */
    void createDataAdapter(String serverUrl)
            throws BusinessException;

    /**
     * Returns nothing, so the only failure signal a caller can receive is a BusinessException.
     */
    void initEnvironmentInfo(EnvironmentInfo environmentInfo)
            throws BusinessException;

    /**
     * The port is an int here, while oauthLogin takes its port as a String.
     */
    void initServer(String serverIp, int serverPort)
            throws BusinessException;

    String getUUIdByDevId(String deviceId)
            throws BusinessException;

    /**
     * Returns the logged-in user. clientType is an int here, unlike in oauthLogin. username,
     * password, serverType and terminalId are adjacent Strings, matched only by position.
     */
    UserInfo login(String username, String password, String serverType, String terminalId, int clientType)
            throws BusinessException;

    /**
     * Returns void, so the caller receives no value from it directly. getPlatformType, which takes
     * no arguments and declares no BusinessException, returns an int platform type.
     */
    void getPlatform(UserInfo userInfo) throws BusinessException;

    int getPlatformType();

    /**
     * Callers must handle both a false result and a thrown BusinessException, since the signature
     * allows either.
     */
    boolean logout()
            throws BusinessException;

    /**
     * Takes a password alongside the userId, both as plain Strings.
     */
    void delUserSession(String userId, String password) throws BusinessException;

    /**
     * Takes no arguments, so which user it describes is decided inside the adapter. login, by
     * contrast, returns a UserInfo directly.
     */
    UserInfo getUserInfo()
            throws BusinessException;

    /**
     * The five Strings are verifyCode, account, password, repeated password and phone, in that
     * order. Because all share one type, a swapped pair still compiles.
     */
    boolean registered(String verifyCode, String acc, String pwd, String rePwd, String phone)
            throws BusinessException;

    /**
     * Three adjacent Strings in the order account, password, phone. This order differs from
     * updatePhone, which takes nickname, password, phone.
     */
    boolean resetPassword(String Acc, String pwd, String phone) throws BusinessException;

    String getServerAddress(String uuid) throws BusinessException;

    /**
     * First of three getDeviceList overloads: this one takes no arguments, the next takes query
     * and paging arguments, and the one further down takes a list of ids. All return
     * DeviceWithChannelList, as do queryGroupDevices, queryDeviceList, queryGroupWithDeviceEx and
     * getDeviceListByChannelList.
     */
    DeviceWithChannelList getDeviceList()
            throws BusinessException;

    /**
     * rootIds must be a concrete ArrayList, not any List. startDeviceIndex and fromNum are
     * adjacent ints, so swapping them compiles silently.
     */
    DeviceWithChannelList getDeviceList(ArrayList<String> rootIds,
                                        boolean queryStartDeviceNode,
                                        String filter,
                                        int startDeviceIndex,
                                        int fromNum,
                                        String orderBy)
            throws BusinessException;

    /**
     * Reads the boolean that setFrameParameters writes, for the same deviceId and int channelIndex
     * pair.
     */
    boolean getFrameParameters(String deviceId, int channelIndex)
            throws BusinessException;

    void setFrameParameters(String deviceId, int channelIndex, boolean isOpen)
            throws BusinessException;

    /**
     * Takes the same IMessageCallback type as registerAlarmMessageCallback, so one callback object
     * can be passed to both.
     */
    void registerMessageCallback(IMessageCallback callBack)
            throws BusinessException;

    /**
     * An ArrayList<String> passed as the only argument resolves to this overload, because the
     * ArrayList overload needs six arguments.
     */
    DeviceWithChannelList getDeviceList(List<String> idList) throws BusinessException;

    DeviceWithChannelList queryGroupDevices(String filter, List<String> orderByList) throws BusinessException;

    /**
     * Returns void, unlike the getVideoShowUrl(long) overload, which returns a String address.
     */
    void getVideoShowUrl(VideoShareInfo videoShareInfo)
            throws BusinessException;

    /**
     * channelId is an int here, while most channel-based methods in this interface take it as a
     * String.
     */
    int queryChannelStatus(String deviceId, int channelId)
            throws BusinessException;

    /**
     * The result is a concrete ArrayList. beginIndex and count page through the matches, and
     * startTime and endTime bound the search as longs.
     */
    ArrayList<RecordInfo> queryCloudRecord(String deviceId, String channelId, long startTime, long endTime,
                                                  RecordInfo.RecordEventType eventType, int beginIndex, int count)
            throws BusinessException;

    /**
     * 删除设备通道
     *
     * @param force
     * @throws BusinessException
     */
    boolean delDevice(boolean force, String deviceId) throws BusinessException;

    /**
     * 判定设备是否绑定
     *
     * @param deviceId
     * @return
     * @throws BusinessException
     */
    boolean checkDevcieBind(String deviceId) throws BusinessException;

    /**
     * Overload of checkDevcieBind with an extra checkMyUser flag. The one-argument form above
     * leaves that choice to the implementation.
     */
    boolean checkDevcieBind(String deviceId, boolean checkMyUser) throws BusinessException;

    /**
     * Takes deviceId, verifyCode and userId as three adjacent Strings and returns a BindDeviceInfo
     * rather than a boolean.
     */
    BindDeviceInfo addDevice(String deviceId, String verifyCode, String userId)
            throws BusinessException;

    boolean isExist(String deviceId) throws BusinessException;

    /**
     * 查询通道的录像日期
     *
     * @throws BusinessException
     */
    String queryRecordDate(String deviceId, RecordInfo.RecordResource recordResource,
                           RecordInfo.RecordEventType eventType, long startTime) throws BusinessException;

    /**
     * 查询录像
     */

    List<RecordInfo> queryRecord(String deviceId, RecordInfo.RecordResource recordResource,
                                 RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                 RecordInfo.StreamType dwStreamType) throws BusinessException;

    /**
     * Same arguments as the preceding queryRecord, plus an int count at the end. There are four
     * queryRecord overloads in all: two use the RecordResource, RecordEventType and StreamType
     * enums, and two use a String channelId with paging.
     */
    List<RecordInfo> queryRecord(String deviceId, RecordInfo.RecordResource recordResource,
                                 RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                 RecordInfo.StreamType dwStreamType, int count) throws BusinessException;

    /**
     * Returns a concrete ArrayList and takes beginIndex and count for paging, like
     * queryCloudRecord.
     */
    ArrayList<RecordInfo> queryRecord(String deviceId, String channelId, long startTime, long endTime,
                                      int beginIndex, int count) throws BusinessException;

    /**
     * storageServerCode sits between channelId and startTime. Those three are all Strings, so
     * misordering them compiles.
     */
    ArrayList<RecordInfo> queryRecord(String deviceId, String channelId, String storageServerCode, long startTime, long endTime,
                                      RecordInfo.RecordEventType eventType, int beginIndex, int count) throws BusinessException;

    /**
     * 查询通道的月录像分布
     *
     * @param deviceId
     * @param channelId
     * @param year
     * @return
     * @throws BusinessException
     */
    boolean[] queryRecordMask(String deviceId,
                              String channelId, int year, int month) throws BusinessException;

    /**
     * 查询设置的报警推送状态
     *
     * @param deviceid
     * @param chnnlid
     * @throws BusinessException
     */
    int getAlarmEffect(String deviceid, String chnnlid) throws BusinessException;

    /**
     * 支持多种不同的报警类型
     *
     * @param deviceId
     * @param channelId
     * @return
     * @throws BusinessException
     */
    int sendAlarmToServer(String deviceId,
                          int channelId, int alarmType, long time, String subscriber)
            throws BusinessException;

    /**
     * 查询提交通道的录像分布
     *
     * @param deviceId
     * @param channelId
     * @param year
     * @return
     * @throws BusinessException
     */
    boolean[] queryCloudRecordMask(String deviceId,
                                   String channelId, int year, int month) throws BusinessException;

    /**
     * 查询录像播放地址
     *
     * @param deviceId
     * @param channelId
     * @param startTime
     * @param endTime
     * @return
     * @throws BusinessException
     */
    String getRecordPlayAddress(
            String deviceId,
            String channelId,
            long startTime,
            long endTime,
            int streamType) throws BusinessException;

    /**
     * Overload without a time range. It takes only the device, the channel and an int stream type.
     */
    String getRecordPlayAddress(
            String deviceId,
            String channelId,
            int streamType) throws BusinessException;

    /**
     * 获取可视对讲地址
     *
     * @param deviceid
     * @param channelNo
     * @return
     * @throws BusinessException
     */
    String getTalkPlayAddress(String deviceid, int channelNo)
            throws BusinessException;

    /**
     * 获取实时播放地址
     *
     * @param deviceId
     * @param channelId
     * @param streamId
     * @param encodeType
     * @return
     * @throws BusinessException
     */
    String getRealVideoPlayAddress(String deviceId, String channelId, int streamId, int encodeType)
            throws BusinessException;

    /**
     * Returns a raw long handle and takes no arguments, so the handle comes from adapter state.
     */
    long getDPSDKEntityHandle() throws BusinessException;

    /**
     * 修改名称
     *
     * @param deviceId 设备id
     * @param type
     * @param chnnlId  通道id
     * @param chnnlNme 通道名称
     * @return
     * @throws BusinessException
     */
    boolean setName(String deviceId, String type, String chnnlId,
                    String chnnlNme) throws BusinessException;

    /**
     * The update flag chooses between cached and refreshed map server info, as its name suggests;
     * the signature alone does not show this. getMapServerAddress below returns a String and
     * declares no BusinessException.
     */
    MapServerInfo getMapServerInfo(boolean update) throws BusinessException;

    String getMapServerAddress();

    /**
     * Returns only a boolean, so no list reaches the caller through its return value.
     */
    boolean getNewsList()
            throws BusinessException;

    /**
     * Parameter order is orderId then deviceId. getStorageOrder takes them the other way round, as
     * deviceId then orderId, and both are Strings, so the compiler cannot catch a swap.
     */
    boolean setStorageOrder(String orderId, String deviceId, long value)
            throws BusinessException;

    /**
     * The state written here is an int, and getBreathingLight reads it back as an int for the same
     * device and channel. A second get/set pair with a suffixed name follows the same shape.
     */
    boolean setBreathingLight(String deviceId, String channelId, int state)
            throws BusinessException;

    /**
     * Takes a raw, untyped Map, while the read side, getDeviceVolume, returns a List of SoundInfo,
     * so written and read shapes differ.
     */
    boolean setDeviceVolume(String deviceId, String channelId, Map Volume)
            throws BusinessException;


    /**
     * Starts with a capital letter, unlike the other methods. It returns a String and takes the
     * candidate networks as a List of WifiInfo.
     */
    String ConnectResultWifi(String deviceId, String ssid, List<WifiInfo> accessNet)
            throws BusinessException;

    /**
     * Keyed by serialNum rather than deviceId, as is getWifiList below.
     */
    WifiInfo getConnectedWifi(String serialNum) throws BusinessException;

    ArrayList<WifiInfo> getWifiList(String serialNum)
            throws BusinessException;

    DeviceGatewayInfo getGatewayInfo(String gatewayId) throws BusinessException;

    // App版本升级
    AppVersionInfo getAppVersionInfo() throws BusinessException;

    //广告版本信息
    AdverVersionInfo getAdverVersionInfo() throws BusinessException;

    /**
     * 版本升级
     *
     * @param deviceId
     * @param method
     * @throws BusinessException
     */
    void upgrade(String deviceId, String method) throws BusinessException;

    /**
     * 版本升级检测
     *
     * @param deviceId
     * @throws BusinessException
     */
    UpgradeInfo getUpgradeProgress(String deviceId)
            throws BusinessException;

    /**
     * Six adjacent Strings, so only their position tells them apart.
     */
    boolean addChannelPart(String parentPartId, String partId,
                           String partName, String producerCode, String producerPartId, String gbCode)
            throws BusinessException;

    ChannelInfo searchPartChannel(String partId, String tag)
            throws BusinessException;

    /**
     * The int id sits between partId and strategyId. The value is passed as a String.
     */
    boolean setOnceChannelPartPlan(String partId, int id, String strategyId,
                             String value) throws BusinessException;

    // 判定设备是否在线
    boolean checkDeviceOnline(String deviceId) throws BusinessException;

    // PTZ接口
    boolean controlPTZ(ChannelInfo.PtzOperation ptzOperation, int speed, int extend, int value, String uuid)
            throws BusinessException;

    /**
     * Differs from controlPTZ: controlPTZ addresses a uuid and returns boolean, while this one
     * addresses a targetId with an int targetType and an isCluster flag and returns an int.
     */
    int operatePTZ(ChannelInfo.PtzOperation operation, String targetId,
                   int targetType, boolean isCluster) throws BusinessException;

    List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException;

    /**
     * One method covers every preset operation, selected by the PtzPrePointOperation enum.
     * presetIndex identifies the preset. queryPtzPrePoints reads the presets for the same
     * channelId.
     */
    int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId,
                           int presetIndex, String presetName, String presetImg) throws BusinessException;

    /**
     * startTime and count are both longs after an int value, so their order is the only guard.
     */
    boolean setDoorCmd(String deviceId, int value,
                       long startTime, long count) throws BusinessException;

    List<DoorDepartmentInfo> getDoorDepartment(String key)
            throws BusinessException;

    /**
     * Pages by page and number, while getDoorPersonPicList pages by start and count.
     */
    List<DoorPersonInfo> getDoorPeopleList(int page, int number)
            throws BusinessException;

    boolean operateCardTypeIn(String cardType) throws BusinessException;

    /**
     * Thirteen parameters: an int start and count, then eleven Strings and Lists. Most are
     * adjacent Strings, so a misplaced argument still compiles.
     */
    List<AccessControlLogInfo> expressloggetAccessControlLog(int i, int count, String strDataId,
                                                             List<String> maps, String start,
                                                             String end, String filter, String cardId,
                                                             String strDepartId, String personType,
                                                             String eventType, String eventName,
                                                             String orderBy)
            throws BusinessException;


    DoorPersonDetailInfo getDoorPeopleDetail(String id)
            throws BusinessException;

    /**
     * eventIds selects which events' pictures to return, with start and count paging the result.
     */
    List<DoorPersonPiclInfo> getDoorPersonPicList(int start, int count, List<String> eventIds) throws BusinessException;

    /**
     * Takes a long createTime alongside the page number.
     */
    List<CommentInfo> getComments(VideoShareInfo info, long createTime, int page)
            throws BusinessException;

    void addComment(String nickName, String logoUrl, String index)
            throws BusinessException;

    /**
     * Takes raw bytes and returns a String. setBackgroundImg below has the same bytes-in,
     * String-out shape, keyed by device and channel.
     */
    String updateUserIcon(byte[] logoUrl)
            throws BusinessException;

    String setBackgroundImg(String deviceId, int channelId, byte[] data) throws BusinessException;

    /**
     * 获取 emap 配置信息
     *
     * @return
     */
    EMapConfigInfo getEMapConfigInfo() throws BusinessException;

    /**
     * 查询电子地图指定区域点数据信息
     *
     * @param entity
     * @return
     */
    List<EMapPoint> queryRegionsPoints(EMapQueryEntity entity) throws BusinessException;

    /**
     * 大聚合查询
     *
     * @param entity
     * @return
     */
    int queryChannelCounts(EMapQueryEntity entity) throws BusinessException;

    /**
     * 查询总量的几分之一
     *
     * @param step
     */
    void setStep(int step) throws BusinessException;

    /**
     * 查询单个通道信息
     *
     * @return
     */
    EMapChannelPoint queryEMapChannel(String channelId) throws BusinessException;

    /**
     * 批量查询通道
     *
     * @param filter
     * @return
     */
    List<EMapChannelPoint> queryClusterChannels(String filter) throws BusinessException;

    /**
     * 查询格网图层
     *
     * @param excludePicGridMap
     * @return
     */
    List<GratingMap> queryGratingMaps(boolean excludePicGridMap);

    /**
     * 查询格网图层下子格网图层
     *
     * @param mapId
     * @return
     */
    List<GratingMap> queryGratingChildMaps(String mapId);

    /**
     * 查询格网图层下通道信息
     *
     * @param mapId
     * @return
     */
    List<EMapPoint> queryGratingChannels(String mapId);

    // 查询数据字典信息
    List<PltmDictionaryInfo> queryDictionary(String type, String filter)
        throws BusinessException;

    /**
     * The public modifier has no effect, since interface methods are implicitly public. It returns
     * one statistics object for the list, while getMonthPowerConsumption returns a List of
     * PowerInfo.
     */
    public PowerStatisticsInfo getPowerConsumption(List<String> devList) throws BusinessException;

    List<OrderInfo> getAllStorageOrder() throws BusinessException;

    /**
     * deviceId comes before orderId here, the reverse of setStorageOrder.
     */
    OrderInfo getStorageOrder(String deviceId, String orderId)
            throws BusinessException;

    /**
     * Read side of setDeviceVolume, keyed by the same deviceId and String channelId.
     */
    List<SoundInfo> getDeviceVolume(String deviceId, String channelId)
            throws BusinessException;

    // 查询布撤防
    String getAlarmModeConfig(String deviceId, String channelId, String functionName)
            throws BusinessException;

    int getBreathingLight(String deviceId, String channelId)
            throws BusinessException;

    int getBreathingLightByDahua3(String deviceId, String channelId)
            throws BusinessException;

    boolean updatePhone(String nickname, String password, String phone)
            throws BusinessException;

    /**
     * Both this and updateWFRnouse return an int, but the second argument is an int here and a
     * String there.
     */
    int updatePrize(String deviceId, int isWFRnouse)
            throws BusinessException;

    int updateWFRnouse(String deviceId, String gdh)
            throws BusinessException;

    /**
     * The leading int i comes before the device list. devList has the same type as the one passed
     * to getPowerConsumption.
     */
    List<PowerInfo> getMonthPowerConsumption(int i, List<String> devList)
            throws BusinessException;

    int getPowerPercent(String deviceId, String channelId)
            throws BusinessException;

    boolean setBreathingLightByDahua3(String deviceId, String channelId, int value)
            throws BusinessException;

    /**
     * Declares no BusinessException, so toggling logging cannot throw a checked exception.
     */
    void setLogEnable(boolean enable);

    /**
     * Sends a named method with JSON params and returns the raw String response. initialDelay and
     * maxRetrays are plain ints, and their units are not shown here.
     */
    String sendGeneralJsonReq(String method, JSONObject params, int initialDelay, int maxRetrays)
        throws BusinessException;

    /**
     * The getters are spelled getGloblalChannels and getGloblalOpen, while the setter is
     * setGlobalOpen, so a name search must cover both spellings.
     */
    List<String> getGloblalChannels() throws BusinessException;

    String getGloblalOpen() throws BusinessException;

    /**
     * The open state is passed as a String checked, matching the String that getGloblalOpen
     * returns.
     */
    void setGlobalOpen(List<String> list, String checked) throws BusinessException;

    String getVideoShowUrl(long videoId) throws BusinessException;

    /**
     * containAlarmHostType widens or narrows the device types returned, and deviceIds must be a
     * concrete ArrayList.
     */
    DeviceWithChannelList queryDeviceList(ArrayList<String> deviceIds, boolean containAlarmHostType)
        throws BusinessException;

    NursePersonInfo getNursePersonInfo() throws BusinessException;

    List<MedicineInfo> getMedicineInfos() throws BusinessException;

    List<NurseMainCategoryInfo> getCategoryInfo() throws BusinessException;

    /**
     * Takes three adjacent longs. endIORegister closes with the same long lineId plus a String
     * containerId.
     */
    void startIORegister(long lineId, long roomId, long longitude) throws BusinessException;

    List<IORegisterLine> getIORegisterLinesHistory() throws BusinessException;

    List<IORegisterRoom> getIORegisterPlaces() throws BusinessException;

    IORegisterLine getIORegisterLineMoving() throws BusinessException;

    boolean addNurseRecord(NurseRecordInfo nurseRecord) throws BusinessException;

    boolean editNurseRecord(NurseRecordInfo nurseRecord) throws BusinessException;

    /**
     * Pages through the records of one container by page and pageSize.
     */
    List<NurseRecordInfo> getNurseRecordInfoByPage(String containerId, int page, int pageSize) throws BusinessException;

    /**
     * Takes an int recordId, while add, edit and end take a whole NurseRecordInfo.
     */
    boolean deleteNurseRecord(int recordId) throws BusinessException;

    boolean endNurseRecord(NurseRecordInfo nurseRecordInfo) throws BusinessException;

    CustodyPersonInfo getCardInfoById(String cardId) throws BusinessException;

    List<CustodyPersonInfo> searchPeoplesInfo(String key, String containerId) throws BusinessException;

    /**
     * 订阅网关子设备
     * @return
     */
    boolean subscribeZBDeviceDiscovery(String channelUUID,String subscribe) throws BusinessException;

    /**
     * 取消订阅网关子设备
     */
    void unSubscribeZBDeviceDiscovery(String channelUUID,String unsubscribe) throws BusinessException;

    /**
     * 开关指定设备下的指定通道
     * @return
     */
    boolean switchZBDevice(String channelUUID, String gatewayUUID, int action, String channelId) throws BusinessException;

    /**
     * The lineId is a long, matching the one passed to startIORegister.
     */
    void endIORegister(long lineId, String containerId) throws BusinessException;

    /**
     * Two adjacent longs, id and placeId, so the compiler cannot catch a swap.
     */
    List<IORegisterLine> searchIORegisterLines(long id,long placeId) throws BusinessException;

    /**
     * 推送登录接口
     * @param nickName
     * @param password
     * @param token
     * @param type
     * @return
     * @throws BusinessException
     */
    LoginResponseBean pnLogin(String nickName, String password, String token, int type) throws BusinessException;

    /**
     * 推送登出接口
     * @throws BusinessException
     */
    void pnLogout() throws BusinessException;

    /**
     * Returns a plain boolean with no checked exception. getUserGetMenuRights returns the full
     * MenuRightInfo and can throw.
     */
    boolean hasMenuRight(String menuId);

    /**
     * The on/off flag is passed as a String, not a boolean.
     */
    void setSchemeEnable(String bOpen) throws BusinessException;

    /**
     * uuids is a list of targets handled together, with an int flag and a String reason.
     */
    boolean handleDoorAlarm(String deviceId, String channelId, int flag, String reason, List<String> uuids) throws BusinessException;

    boolean feedback(String feedback) throws BusinessException;

    /**
     * 查询用户群组关系
     * @return
     * @throws BusinessException
     */
    PltOrgUserInfo getUserOrg() throws BusinessException;

    /**
     * 报警消息空推
     * @param key
     * @param value
     */
    void setSubscribeMsg(int key,boolean value);

    /**
     * 查询平台人员权限
     * @return
     * @throws BusinessException
     */
    List<UserRoleInfo> queryUserRole()throws BusinessException;

    /**
     * 根据日志类型去请求日志数据
     *
     * @return
     * @throws BusinessException
     */
    List<VideoTalkLogInfo> expressloggetVideoTalkLog(int page, int number, String strDataId,
                                                     String start, String end, String filter,
                                                     String maps, String cardId) throws
            BusinessException;

    List<String> getVideoIds(String strVideoShareId)throws BusinessException;

    /**
     * 获取视频监控大见图类型
     * @param uuid
     * @return
     * @throws BusinessException
     */
    VictoryKey getCurrentMediaVK(String uuid) throws BusinessException;

    /**
     * 获取视频监控历史大见图类型
     * @param deviceid
     * @param starttime
     * @param endtime
     * @return
     * @throws BusinessException
     */
    List<VictoryKey> getMediaVKs(String deviceid, long starttime, long endtime)throws BusinessException;

    String getCallNumber() throws BusinessException;

    MenuRightInfo getUserGetMenuRights()throws BusinessException;

    /**
     * Returns a concrete ArrayList, while getAuthorityUserList returns a List of the same
     * ShareInfo type.
     */
    ArrayList<ShareInfo> getShareUserList(String deviceId,int loglevel)throws BusinessException;

    /**
     * 设置设备授权
     * @param strInfo
     * @throws BusinessException
     */
    void shareDevice(String deviceId,int logLevel,ShareInfo strInfo)throws BusinessException;

    /**
     * 验证码修改
     * @param phone
     * @param code
     * @return
     * @throws BusinessException
     */
    boolean verifyValidCode(String phone,String code)throws BusinessException;

    /**
     * 修改授权
     * @param deviceId
     * @param logLevel
     * @param strInfo
     * @throws BusinessException
     */
    void shareDevice(String deviceId,int logLevel,List<ShareInfo> strInfo)throws BusinessException;

    /**
     * Same parameter types as the List form of shareDevice, with the int named ret rather than
     * logLevel. Overload resolution cannot separate the two, so the method name is what chooses
     * the operation.
     */
    void authorizeDevice(String deviceId,int ret,List<ShareInfo> strInfo)throws BusinessException;

    /**
     * 删除分享设备
     * @param destID
     * @param deletenum
     * @throws BusinessException
     */
    void deleteSharedDevice(String destID, int deletenum)throws BusinessException;


    List<AlarmVideoUrlInfo> getAlarmVideoUrl(long id)throws BusinessException;

    /**
     * Requests a code for a phone. verifyValidCode later checks that phone together with the code.
     */
    boolean getValidCode(String phone)throws BusinessException;

    /**
     * Read side of setUserSubscribeStatus, both using a String status. setSubscribeMessageState
     * instead takes a boolean.
     */
    String getUserSubscribeStatus()throws BusinessException;

    void setUserSubscribeStatus(String status)throws BusinessException;

    boolean setSubscribeMessageState(boolean status)throws BusinessException;

    void registerAlarmMessageCallback(IMessageCallback callBack) throws BusinessException;

    /**
     * Returns the same map type that setChannelPointsMapOutSide accepts, keyed by String, with
     * lists of EMapChannelPoint. Neither declares a checked exception.
     */
    Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap();

    FacePersonInfo getFacePersonDetail(String strRepositoryId,String strPersonId)throws BusinessException;

    /**
     * Returns ChannelInfo.FormatSdcardResult, while initSdcard returns a boolean and
     * QuerySDCardStatus returns SDCardStatusInfo.
     */
    ChannelInfo.FormatSdcardResult recoverSdcard(String deviceId, int partitionNumber) throws BusinessException;

    GroupInfo queryGroupInfo(String id)throws BusinessException;

    String getChannelPartStatus(String deviceId, int channelIndex) throws BusinessException;

    /**
     * The three video-analysis queries share one shape: page, count, then a search object specific
     * to humans, vehicles or non-vehicles.
     */
    List<VAHumanInfo> queryVdoAysHumanList(int page, int count, HumanSearchInfo searchInfo)throws BusinessException;

    List<VAVehicleInfo> queryVdoAysVehicleList(int page, int count, VehicleSearchInfo searchInfo)throws BusinessException;

    List<VANonVehicleInfo> queryVdoAysNonVehicleList(int page, int count, NonVehicleSearchInfo searchInfo)throws BusinessException;

    String uploadWfrPortalURL(String deviceId,List<String> urlList,String fileIdFilter)throws BusinessException;

    /**
     * Write side of getAlarmModeConfig. It adds a config String after the same deviceId, channelId
     * and functionName.
     */
    boolean setAlarmModeConfig(String deviceId,String channelId,String functionName,String config)throws BusinessException;

    List<FacePersonType> getFacePersonTypes(String repositoryId)
            throws BusinessException;

    /**
     * Needs an alarmId besides the repository and person ids.
     */
    boolean deleteFacePerson(String repositoryId, String personId,
                             String alarmId)
            throws BusinessException;

    String updateFacePerson(String fileId, String uciEnc, FacePersonInfo personInfo)
            throws BusinessException;

    /**
     * Returns a String, as updateFacePerson does, rather than a boolean.
     */
    String addFacePerson(String repositoryId, String deviceId,
                         FacePersonInfo personInfo)
            throws BusinessException;

    /**
     * Both face queries page with page and count. personName and fileId narrow this one.
     */
    List<FacePersonInfo> queryFaceRepositoryPersons(String repositoryId, String personName, String fileId, int page, int count)
            throws BusinessException;

    List<FaceRepositoryInfo> queryFaceRepositories(String account, String fileId, int page, int count)
            throws BusinessException;

    List<AlarmTypeGroupInfo> queryAlarmTyps(String filePath)throws BusinessException;

    boolean callElevator(String terminalId)throws BusinessException;

    ShareStateInfo isShowedToVideoSquare(String  id, int shareType)throws BusinessException;

    ARSServerInfo getARServerInfo(String filePath)throws BusinessException;

    /**
     * Returns a long, while setShareVideo takes a long id.
     */
    long saveShareVideoInfo(ShareVideoInfo videoInfo)throws BusinessException;

    List<ShareVideoInfo> getMineShareVideoInfo(ShareVideoInfo.ShareType shareType)throws BusinessException;


    List<ShareVideoInfo> getUserShareVideoInfo(UserInfo userInfo,ShareVideoInfo.ShareType shareType)throws BusinessException;

    /**
     * Returns a String-to-String map rather than an entity. The time range is two longs.
     */
    Map<String,String> addVideoShare(VideoShareInfo info, long startTime, long endTime,String iconFileName, String description) throws BusinessException;

    List<VideoShareAddInfo> accessVideoShareAdd(List<VideoShareUserInfo> groupIdsCollection,
                                                List<VideoShareChannelInfo> fileInfoCollection,
                                                int shareType,
                                                String iconFileName,
                                                String description) throws BusinessException;


    void setShareVideo(long id, List<String> userIds) throws BusinessException;

    /**
     * The parameter named id is a whole ShareVideoInfo, and resourceIdsToDel lists what to remove.
     */
    void cancelShareVideo(ShareVideoInfo id, List<String> resourceIdsToDel) throws BusinessException;

    /**
     * Seven paging and ordering arguments, with ints and Strings interleaved.
     */
    List<VideoShareDataInfo> accessVideoShareList(int pageNum,
                                                  int pageSize,
                                                  String orderFlag,
                                                  int orderClass,
                                                  int videoSrc,
                                                  String orderBy,
                                                  String classNum)
            throws BusinessException;

    void accessVideoShareCancel(int goodsID)throws BusinessException;

    /**
     * delAlarmMessages below takes the same leading arguments plus a regioncode.
     */
    boolean markAlarmMessages(String id, String  idlist, List<Long> context,AlarmMessageInfo.ReadType readType) throws BusinessException;

    /**
     * getAlarmPlanFromService reads plans, but it is keyed by service key, type and uuid rather
     * than by this uuid list and channelId.
     */
    boolean setAlarmPlanToService(List<String> uuids,String channelId,List<AlarmPlanInfo> sheduleList)throws BusinessException;

    boolean delAlarmMessages(String id, String  idlist,List<Long> context ,AlarmMessageInfo.ReadType readType,String regioncode)throws BusinessException;

    void delShortVideo(String id)throws BusinessException;

    List<ShareInfo> getAuthorityUserList(String deviceId, int ret)throws BusinessException;

    //系统提示
    List<OnlineOfflineMessageInfo> getOnlineOfflineMessages(long sTime, int eTime, String eventType, String sourceId)throws BusinessException;

    //系统提示
    List<SystemMessageInfo> getSystemMessages(long sTime, int eTime)throws BusinessException;

    List<AlarmPlanInfo> getAlarmPlanFromService(String strServiceKey, String strServiceType, String uuid)throws BusinessException;

    boolean deleteDoorPeople(List<String> list)throws BusinessException;

    List<GroupInfo> queryGroup(String queryInfo)throws BusinessException;

    /**
     * The int value comes first here, while getAlarmEffect takes only deviceid and chnnlid.
     */
    void setAlarmEffect(int value, String deviceid, String chnnlid) throws BusinessException;

    DeviceWithChannelList queryGroupWithDeviceEx(String groupId, int pageNum, int pageSize, String name) throws BusinessException;

    /**
     * Starts with a capital Q, unlike the other query methods.
     */
    SDCardStatusInfo QuerySDCardStatus(String deviceId, int channelIndex) throws BusinessException;

    int dealAlarm(AlarmConfirmInfo confirmInfo) throws BusinessException;

    void delChannelPart(String deviceId, int channelIndex, String partId) throws BusinessException;

    boolean delOnlineOfflineMessages(List<Long> messageIds, String eventType, String sourceId) throws BusinessException;

    /**
     * Takes the int schemeId that saveScheme and getSchemeDetail also use, and returns an int.
     */
    int delScheme(int schemeId) throws BusinessException;

    /**
     * Pages by a long time and an int count rather than a page number.
     */
    List<AlarmMessageInfo> getAlarmMessages(String deviceId, String channelId, long time,
                                            AlarmMessageInfo.ReadType readType, String alarmType, int count)
            throws BusinessException;

    List<AlarmHandleInfo> getAlarmProcedures(String alarmId) throws BusinessException;

    List<ClientLoginInfo> getClientLoginInfo(int type) throws BusinessException;

    /**
     * The time range is passed as Strings here, while most queries in this interface use longs.
     */
    DeviceHistoryInfo getDeviceHistoryInfo(List<String> deviceIds, String startTime, String endTime, String type)
            throws BusinessException;

    DeviceWithChannelList getDeviceListByChannelList(List<String> channelIds) throws BusinessException;

    AlarmSchemeDetail getSchemeDetail(int schemeId) throws BusinessException;

    List<SchemeBaseInfo> getSchemeList() throws BusinessException;

    /**
     * srcType is the nested AlarmSrcType, whose single flag is bChannel.
     */
    String getSourceIdByAlarmType(String deviceId, int channelIndex, int alarmType, int sourceType,
                                  AlarmSrcType srcType) throws BusinessException;

    int getUnreadAlarmMessageNumber() throws BusinessException;

    List<String> getUsersByResourceId(String resourceId) throws BusinessException;

    List<UserInfo> getUsersTree() throws BusinessException;

    VideoShareInfo getVideoShareDetail(VideoShareInfo info, int page, int count, String filter)
            throws BusinessException;

    /**
     * Takes arrays for videoTypes and conditions, so callers build arrays, not Lists.
     */
    List<VideoShareInfo> getVideoShareInfos(int page, int count, VideoShareInfo.VideoType[] videoTypes,
                                            VideoShareInfo.CategoryType categoryType,
                                            VideoShareInfo.QueryCondition[] conditions) throws BusinessException;

    boolean initSdcard(String deviceId, int channelIndex) throws BusinessException;

    /**
     * Declares no BusinessException, like the other grating-map methods. The int operation selects
     * what happens to the given map.
     */
    void modifyGratingMap(int operation, GratingMap map);

    /**
     * clientType is a String here, while login takes it as an int, so a clientType kept from one
     * call must be converted before it goes to the other. Six Strings in a row means a swapped
     * pair still compiles.
     */
    UserInfo oauthLogin(String account, String token, String loginType, String ip, String port, String clientType)
            throws BusinessException;

    /**
     * alarmType is a single int, while alarmTypes and alarmGrades are lists that narrow the
     * results further.
     */
    List<AlarmMessageInfo> queryAlarm(String channelId, int alarmType, int status, long startTime, long endTime,
                                      List<Integer> alarmTypes, List<Integer> alarmGrades, int page, int count)
            throws BusinessException;

    FtpServerInfo queryAlarmImageFtpInfo() throws BusinessException;

    List<RecordInfo> queryAlarmRecord(String alarmId) throws BusinessException;

    List<DoorQueryAlarmInfo> queryDoorAlarm(String filter, List<String> channelIds, List<String> eventTypes,
                                            long startTime, long endTime, int page, int count)
            throws BusinessException;

    List<AlarmMessageInfo> queryMulSrcAlarm(@Nullable List<String> deviceIds, @Nullable List<String> channelIds,
                                            long startTime, long endTime, @Nullable List<Integer> alarmTypes,
                                            List<Integer> alarmStatus, @Nullable List<Integer> alarmGrades,
                                            @Nullable String filter, int page, int count)
            throws BusinessException;

    /**
     * Completes the channel-part operations with addChannelPart and delChannelPart, keyed by
     * deviceId, int channelIndex and partId.
     */
    void renameChannelPart(String deviceId, int channelIndex, String partId, String partName) throws BusinessException;

    /**
     * schemeId, scheduleType and time are ints, and schemeName, weekxml and dayxml are Strings,
     * so only cross-type mistakes are caught.
     */
    int saveScheme(int schemeId, String schemeName, int scheduleType, int time, String weekxml, String dayxml)
            throws BusinessException;

    void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> channelPointsMap);

    void setCompressDeviceTreeXMLData(boolean compress) throws BusinessException;

    void setMQEnable(boolean enable);

    /**
     * clientType is a String here, as in oauthLogin.
     */
    void setUserDeviceToken(String userId, String token, String clientType) throws BusinessException;

    void setWifiEnable(String deviceId, boolean enable) throws BusinessException;

    boolean updatePassword(String oldPassword, String newPassword) throws BusinessException;

    void updateShareCover(String shareId, String coverUrl, String description) throws BusinessException;

    // 报警源类型标记
    class AlarmSrcType {
        /**
         * As a member of an interface, AlarmSrcType is implicitly public and static, so it can be
         * created with new DataAdapterInterface.AlarmSrcType() without an outer instance. This
         * field starts as false until a caller sets it.
         */
        public boolean bChannel;
    }
}
