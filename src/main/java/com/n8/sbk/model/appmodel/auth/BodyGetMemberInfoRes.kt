package com.n8.sbk.model.appmodel.auth

// res เมื่อดึงข้อมูล member info ของ user ล็อคอินอยู่
data class BodyGetMemberInfoRes(

    val accountLiveDays: Int,  // จำนวนวันที่สมัคร (Live Account Days)
    val accumulatedEligibleStake: Double,  // ยอดสะสมเพื่อปรับอันดับ (Accumulated Eligible Stake)
    val availableBalance: Double,  // ยอดคงเหลือ (Available Balance)
    val avatar: String,  // รูปโปรไฟล์ (Avatar)
    val contactNo: String,  // หมายเลขโทรศัพท์ติดต่อ (Contact Number)
    val currencyCode: String,  // รหัสสกุลเงิน (Currency Code)
    val dateCreated: String?,  // วันที่สร้างบัญชี (Date Created)
    val dateOfBirth: String?,  // วันเกิด (Date of Birth)
    val gender: Int,  // เพศ (Gender)
    val ipAddress: String,  // ที่อยู่ IP (IP Address)
    val lastSuccessLogin: String,  // เวลาเข้าสู่ระบบครั้งล่าสุดที่สำเร็จ (Last Success Login)
    val memberLevel: Int,  // ระดับสมาชิก (Member Level)
    val memberName: String,  // ชื่อสมาชิก (Member Name)
    val memberStatus: Int,  // สถานะสมาชิก (Member Status)
    val nextVIPLevelName: String,  // ชื่อระดับ VIP ถัดไป (Next VIP Level Name)
    val nickName: String,  // ชื่อเล่น (Nickname)
    val phoneOTPVerified: Boolean,  // ยืนยันหมายเลขโทรศัพท์ด้วย OTP หรือไม่ (Phone OTP Verified)
    val preferedLanguage: String,  // ภาษาที่ต้องการ (Preferred Language)
    val requiredNextLevelAmount: Double,  // จำนวนเงินที่ต้องการสำหรับระดับถัดไป (Required Amount for Next Level)
    val timeZone: String,  // เขตเวลา (Timezone)
    val maxLevel: Int,
    val maintainDays: Int,
    val maintainRankingStakes: Double,
    val vipIcon: String,  // ไอคอน VIP (VIP Icon)
    val vipIconName: String,  // ชื่อไอคอน VIP (VIP Icon Name)
    val vipLevelId: Int,  // ID ระดับ VIP (VIP Level ID)
    val vipLevelName: String,  // ชื่อระดับ VIP (VIP Level Name)
    val vipPercentage: Double,
)
