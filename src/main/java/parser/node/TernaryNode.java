/*
 * Ternary node contract, whose three parts are filled in by setters after construction.
 */
package parser.node;

/**
 * 三元運算子節點
 */
public interface TernaryNode extends Node {
	
	void setCondition(final Node node);
	
	void setThenBranch(final Node node);

	void setElseBranch(final Node node);
}
