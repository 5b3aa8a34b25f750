; Stand-in for the mod loader's chunk load handler.
.interface public abstract forge/IChunkLoadHandler
.super java/lang/Object
.method public abstract canUpdateEntity(Ltv;)Z
.end method
.method public abstract canUnloadChunk(Lmy;)Z
.end method
.method public abstract addActiveChunks(Lge;Ljava/util/Set;)V
.end method
