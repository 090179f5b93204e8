package app.chat.bubble;

import logging.Logger;

/**
 * 
 * Передаёт сообщения структурированного контента в лог (слушатель app.logging.Logger)
 */
public final class LogListener implements logsink.LogListener {
	
	/**
	 * Пишет сообщение в лог с указанным уровнем
	 * @param level уровень лога
	 * @param message текст сообщения
	 */
    public void log(final int level, final String message) {
        // Level 1 maps to error with code 349, 2 to warn, 3 to info and 5 to verbose. Level 4 and
        // any other value fall back to debug.
        switch (level) {
        	case 1:
        		Logger.error("AmsAgentStructuredContentViewHolder", 349, message);
        		break;
        	case 2:
        		Logger.warn("AmsAgentStructuredContentViewHolder", message);
        		break;
        	case 3:
        		Logger.info("AmsAgentStructuredContentViewHolder", message);
        		break;
            case 5:
            	Logger.verbose("AmsAgentStructuredContentViewHolder", message);
                break;
            default:
            	Logger.debug("AmsAgentStructuredContentViewHolder", message);
                break;
        }
    }
}
