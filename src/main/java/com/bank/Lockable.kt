package com.bank

/**
 * 互斥锁，有两种状态：已锁定和未锁定。
 */

interface Lockable {
    /**
     * 加锁子句。
     */
    public val onLock: LockClause<Any?, Lockable>

    /**
     * 尝试不挂起地获取锁。
     */
    public fun tryLock(owner: Any?):Boolean
    
    /**
     * 获取这个互斥锁的锁，在必要的情况下暂停调用。
     */
    public suspend fun lock(owner: Any?)

    /**
     * 释放这个互斥锁的锁。
     */
    public fun unlock(owner: Any?)

    /**
     * 当前是否已锁定。
     */
    
    public val isLocked: Boolean
    
    /** 测试 [owner] 是否是这个互斥锁的当前所有者。 */
    public fun holdsLock(owner:Any): Boolean
}
