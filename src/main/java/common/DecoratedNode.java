package common;

import common.exceptions.MissingDefinitionException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * A node paired with its inherited attributes: the context every equation of the node's
 * production is evaluated in. Each attribute, child decoration, local and the forward is computed
 * at most once and kept.
 *
 * Inherited equations are evaluated in the parent (the context that supplied them). A node
 * decorated as a forward takes each inherited attribute it has no equation for from the forwarding
 * node: first the forwarding production's own forward-inherited equation, else the forwarding
 * node's value.
 */
public class DecoratedNode implements Decorable, Typed {

	/** Marks a slot whose value is being computed, to report a cycle instead of overflowing. */
	private static final Object IN_PROGRESS = new Object();

	protected final Node self;
	protected DecoratedNode parent;
	protected Lazy[] inheritedAttributes;
	protected Lazy[][] transInheritedAttributes;
	protected Lazy[] transDecSites;
	protected DecoratedNode forwardParent;
	protected boolean fwdTrans;

	/**
	 * The origin context equations of this node build new nodes in.
	 */
	public final OriginContext originCtx;

	private final Object[] inheritedValues;
	private final Object[] synthesizedValues;
	private final Object[] childValues;
	private final Object[] localValues;
	private final Object[] localDecoratedValues;
	private DecoratedNode forwardValue;
	private Node undecoratedValue;

	DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs,
			final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
		// A null self is the top of the tree, which uses the global origin context.
		this(self, parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans,
				self == null ? OriginContext.GLOBAL_CONTEXT : new OriginContext(self, null));
	}

	DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs,
			final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans,
			final OriginContext originCtx) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inhs;
		this.transInheritedAttributes = transInhs;
		this.transDecSites = transDecSites;
		this.forwardParent = fwdParent;
		this.fwdTrans = fwdTrans;
		this.originCtx = originCtx;
		if (self == null) {
			// The top has no slots, so the five arrays share one empty array and any index throws.
			inheritedValues = synthesizedValues = childValues = localValues = localDecoratedValues = new Object[0];
		} else {
			inheritedValues = new Object[self.getNumberOfInhAttrs()];
			synthesizedValues = new Object[self.getNumberOfSynAttrs()];
			childValues = new Object[self.getNumberOfChildren()];
			localValues = new Object[self.getNumberOfLocalAttrs()];
			localDecoratedValues = new Object[localValues.length];
		}
	}

	/**
	 * The undecorated node this decorates.
	 */
	public Node getNode() {
		return self;
	}

	@Override
	public TypeRep getType() {
		return new DecoratedTypeRep(self.getType());
	}

	@Override
	public String toString() {
		return "decorated " + (self == null ? "top" : self.getName());
	}

	// Decorating again: a decoration site hands this node to the place where it is really
	// decorated, which supplies the inherited attributes.

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs,
			final Lazy[] transDecSites) {
		return decorate(parent, inhs, transInhs, transDecSites, null, false);
	}

	/**
	 * Synchronized so concurrent decorations of the same node merge one at a time.
	 */
	@Override
	public synchronized DecoratedNode decorate(final DecoratedNode newParent, final Lazy[] inhs,
			final Lazy[][] transInhs, final Lazy[] newTransDecSites, final DecoratedNode fwdParent,
			final boolean fwdTrans) {
		if (inhs != null) {
			// each equation stays bound to the context that supplied it, whatever parent is now
			final Lazy[] merged = new Lazy[inheritedValues.length];
			// Captured because parent may be replaced below, and the old equations must still
			// evaluate in their own context.
			final DecoratedNode oldParent = parent;
			for (int i = 0; inheritedAttributes != null && i < merged.length && i < inheritedAttributes.length; i++) {
				final Lazy l = inheritedAttributes[i];
				if (l != null)
					merged[i] = (ignored) -> l.eval(oldParent);
			}
			for (int i = 0; i < merged.length && i < inhs.length; i++) {
				final Lazy l = inhs[i];
				// A new equation replaces an old one unless that slot is already computed or being
				// computed; a value already found stays.
				if (l != null && inheritedValues[i] == null)
					merged[i] = (ignored) -> l.eval(newParent);
			}
			inheritedAttributes = merged;
		}
		// For translation equations, decoration sites and the forward parent, the first non-null
		// one given is kept.
		if (transInhs != null && transInheritedAttributes == null)
			transInheritedAttributes = transInhs;
		if (newTransDecSites != null && transDecSites == null)
			transDecSites = newTransDecSites;
		if (fwdParent != null && forwardParent == null) {
			forwardParent = fwdParent;
			this.fwdTrans = fwdTrans;
		}
		// Only a missing or top parent is replaced, so a real parent set earlier stays.
		if (parent == null || parent instanceof TopNode)
			parent = newParent;
		return this;
	}

	// Undecoration

	/**
	 * The undecorated node. A node built from unique references is rebuilt from its undecorated
	 * children; any other node is itself.
	 */
	public Node undecorate() {
		if (undecoratedValue == null)
			undecoratedValue = self.isUnique() ? self.evalUndecorate(this) : self;
		return undecoratedValue;
	}

	/**
	 * Lazily, the undecorated form of child i (a decorated unique child is undecorated; any other
	 * child is the value as it is).
	 */
	public Object childUndecoratedLazy(final int i) {
		final Object c = self.getChildLazy(i);
		// Neither lazy nor a unique node: returned directly without a thunk.
		if (!(c instanceof Thunk) && !(c instanceof Node && ((Node) c).isUnique()))
			return c;
		return new Thunk<Object>(() -> {
			final Object v = self.getChild(i);
			// Checked after forcing, because a lazy child may turn out to be a unique node.
			if (v instanceof Node && ((Node) v).isUnique())
				return childDecorated(i).undecorate();
			return v;
		});
	}

	// Inherited attributes

	public Object inherited(final int attribute) {
		Object v = inheritedValues[attribute];
		if (v != null && v != IN_PROGRESS)
			return v;
		if (v == IN_PROGRESS)
			throw new SilverInternalError("Circularity: inherited attribute '" + self.getNameOfInhAttr(attribute)
					+ "' of '" + self.getName() + "' depends on itself");
		// Marking before evaluating lets a re-entrant request report the cycle. The finally clears
		// the mark, so a failed evaluation can be retried instead of reporting a false cycle.
		inheritedValues[attribute] = IN_PROGRESS;
		try {
			v = evalInh(attribute);
		} finally {
			inheritedValues[attribute] = null;
		}
		inheritedValues[attribute] = v;
		return v;
	}

	private Object evalInh(final int attribute) {
		// A missing array, or one too short for this index, counts as no equation.
		final Lazy l = inheritedAttributes == null || attribute >= inheritedAttributes.length ? null
				: inheritedAttributes[attribute];
		if (l != null) {
			try {
				return l.eval(parent);
			} catch (final RuntimeException t) {
				throw new TraceException("While evaling inh '" + self.getNameOfInhAttr(attribute) + "' for '"
						+ self.getName() + "'", t);
			}
		}
		if (forwardParent != null) {
			// Set for a node decorated as a forward production attribute: the forwarding
			// production's forward-inherited equations are skipped, and only the forwarding node's
			// value is used.
			if (!fwdTrans) {
				final Lazy f = forwardParent.self.getForwardInheritedAttributes(attribute);
				if (f != null) {
					try {
						return f.eval(forwardParent);
					} catch (final RuntimeException t) {
						throw new TraceException("While evaling forward inh '" + self.getNameOfInhAttr(attribute)
								+ "' for '" + forwardParent.self.getName() + "'", t);
					}
				}
			}
			// May itself fall through to that node's own forward parent, and so on up the chain.
			return forwardParent.inherited(attribute);
		}
		// A null parent, or one with no node (the top), is reported as the top of the tree.
		throw new MissingDefinitionException("Inherited attribute '" + self.getNameOfInhAttr(attribute)
				+ "' not provided to '" + self.getName() + "' by '" + (parent == null || parent.self == null
						? "the top of the tree" : parent.self.getName()) + "'");
	}

	/**
	 * Lazily, an inherited attribute of this node.
	 */
	public Object contextInheritedLazy(final int attribute) {
		return new Thunk<Object>(() -> inherited(attribute));
	}

	// Synthesized attributes

	@Override
	@SuppressWarnings("unchecked")
	public <T> T synthesized(final int attribute) {
		Object v = synthesizedValues[attribute];
		if (v != null && v != IN_PROGRESS)
			return (T) v;
		if (v == IN_PROGRESS)
			throw new SilverInternalError("Circularity: synthesized attribute '" + self.getNameOfSynAttr(attribute)
					+ "' of '" + self.getName() + "' depends on itself");
		synthesizedValues[attribute] = IN_PROGRESS;
		try {
			v = evalSyn(attribute);
		} finally {
			synthesizedValues[attribute] = null;
		}
		synthesizedValues[attribute] = v;
		return (T) v;
	}

	private Object evalSyn(final int attribute) {
		// Order: this production's equation, then the forward's value, and the default only for a
		// node that does not forward.
		final Lazy l = self.getSynthesized(attribute);
		if (l != null) {
			try {
				return l.eval(this);
			} catch (final RuntimeException t) {
				throw new TraceException("While evaling syn '" + self.getNameOfSynAttr(attribute) + "' in '"
						+ self.getName() + "'", t);
			}
		}
		if (self.hasForward()) {
			return forward().<Object>synthesized(attribute);
		}
		final Lazy d = self.getDefaultSynthesized(attribute);
		if (d != null) {
			try {
				return d.eval(this);
			} catch (final RuntimeException t) {
				throw new TraceException("While evaling default syn '" + self.getNameOfSynAttr(attribute) + "' in '"
						+ self.getName() + "'", t);
			}
		}
		throw new MissingDefinitionException("Synthesized attribute '" + self.getNameOfSynAttr(attribute)
				+ "' not defined in production '" + self.getName() + "'");
	}

	/**
	 * Lazily, a synthesized attribute of this node.
	 */
	public Object contextSynthesizedLazy(final int attribute) {
		return new Thunk<Object>(() -> synthesized(attribute));
	}

	// Translation attributes

	private Object[] translationValues;

	/**
	 * A translation attribute: the synthesized value, itself decorated with the inherited
	 * equations the parent gave for it (evaluated in the parent), once; or where its decoration
	 * site puts it.
	 */
	public synchronized DecoratedNode translation(final int attribute) {
		// Allocated on first use and sized to the synthesized slots.
		if (translationValues == null)
			translationValues = new Object[synthesizedValues.length];
		Object v = translationValues[attribute];
		if (v == null) {
			final Lazy site = transDecSites == null ? null : transDecSites[attribute];
			if (site != null) {
				// A decoration site is evaluated in the parent, as the parent supplied it.
				v = (DecoratedNode) site.eval(parent);
			} else {
				final Object n = synthesized(attribute);
				// An already decorated value is used as it is, without the parent's translation
				// equations.
				if (n instanceof DecoratedNode)
					v = n;
				else
					v = ((Decorable) n).decorate(parent,
							transInheritedAttributes == null ? null : transInheritedAttributes[attribute], null, null);
			}
			translationValues[attribute] = v;
		}
		return (DecoratedNode) v;
	}

	// Forwarding

	/**
	 * The node this forwards to, decorated with this node as its forward parent.
	 */
	public DecoratedNode forward() {
		if (forwardValue == null) {
			if (!self.hasForward())
				throw new SilverInternalError("Production " + self.getName() + " does not forward");
			final Node f;
			try {
				f = self.evalForward(this);
			} catch (final RuntimeException t) {
				throw new TraceException("While evaling forward for '" + self.getName() + "'", t);
			}
			// No inherited equations are given: with this node as forward parent and fwdTrans
			// false, each inherited attribute comes from the forward-inherited equations or this
			// node's value.
			forwardValue = f.decorate(this, null, transInheritedAttributes, transDecSites, this, false);
		}
		return forwardValue;
	}

	// Children

	/**
	 * Child i as it is (forced): a decorated child type gives its DecoratedNode, anything else its
	 * value.
	 */
	@SuppressWarnings("unchecked")
	public <T> T childAsIs(final int child) {
		return (T) self.getChild(child);
	}

	/**
	 * Child i as it is, maybe still lazy.
	 */
	public Object childAsIsLazy(final int child) {
		return self.getChildLazy(child);
	}

	/**
	 * Lazily, a synthesized attribute of a child whose value is already decorated.
	 */
	public Object childAsIsSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(() -> ((DecoratedNode) childAsIs(child)).synthesized(attribute));
	}

	/**
	 * Child i decorated here with the production's inherited equations for it (once); a child
	 * with a decoration site is decorated there instead.
	 */
	public DecoratedNode childDecorated(final int child) {
		Object v = childValues[child];
		if (v == null) {
			final Lazy site = self.getChildDecSite(child);
			if (site != null)
				v = (DecoratedNode) site.eval(this);
			else
				v = createDecoratedChild(child);
			childValues[child] = v;
		}
		return (DecoratedNode) v;
	}

	/**
	 * Decorate child i in this context with the production's equations for it, without keeping it
	 * (the caller hands it to where it is used).
	 */
	public DecoratedNode createDecoratedChild(final int child) {
		final Object c = self.getChild(child);
		// An already decorated child is returned as it is, and the production's equations for it
		// are not applied.
		if (c instanceof DecoratedNode)
			return (DecoratedNode) c;
		if (!(c instanceof Decorable))
			throw new SilverInternalError("Child " + child + " of '" + self.getName() + "' is not decorable: " + c);
		return ((Decorable) c).decorate(this, self.getChildInheritedAttributes(child),
				self.getChildTransInheritedAttributes(child), self.getChildTransDecSites(child));
	}

	public Object childDecoratedLazy(final int child) {
		// Already computed, so it is returned directly instead of in a thunk.
		if (childValues[child] != null)
			return childValues[child];
		return new Thunk<Object>(() -> childDecorated(child));
	}

	/**
	 * Lazily, a synthesized attribute of child i decorated here.
	 */
	public Object childDecoratedSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(() -> childDecorated(child).synthesized(attribute));
	}

	// Locals

	public Object localAsIs(final int attribute) {
		Object v = localValues[attribute];
		if (v != null && v != IN_PROGRESS)
			return v;
		if (v == IN_PROGRESS)
			throw new SilverInternalError("Circularity: local '" + self.getNameOfLocalAttr(attribute) + "' of '"
					+ self.getName() + "' depends on itself");
		// A missing equation is reported before the slot is marked, so the slot never stays
		// marked.
		final Lazy l = self.getLocal(attribute);
		if (l == null)
			throw new MissingDefinitionException("Local attribute '" + self.getNameOfLocalAttr(attribute)
					+ "' not defined in '" + self.getName() + "'");
		// Same cycle marking as in inherited: the finally clears the mark on failure, so a retry
		// is not reported as a cycle.
		localValues[attribute] = IN_PROGRESS;
		try {
			v = l.eval(this);
		} catch (final RuntimeException t) {
			throw new TraceException("While evaling local '" + self.getNameOfLocalAttr(attribute) + "' in '"
					+ self.getName() + "'", t);
		} finally {
			localValues[attribute] = null;
		}
		localValues[attribute] = v;
		return v;
	}

	public Object localAsIsLazy(final int attribute) {
		// The in-progress mark must not be handed out as a value, so that case is wrapped in a
		// thunk.
		if (localValues[attribute] != null && localValues[attribute] != IN_PROGRESS)
			return localValues[attribute];
		return new Thunk<Object>(() -> localAsIs(attribute));
	}

	/**
	 * A local decorated here with the production's inherited equations for it (once). A local
	 * that is a forward production attribute takes missing inherited attributes from this node.
	 */
	public DecoratedNode localDecorated(final int attribute) {
		Object v = localDecoratedValues[attribute];
		if (v == null) {
			final Lazy site = self.getLocalDecSite(attribute);
			if (site != null) {
				v = (DecoratedNode) site.eval(this);
			} else {
				final Object n = localAsIs(attribute);
				if (n instanceof DecoratedNode) {
					v = n;
				} else if (self.getLocalIsForward(attribute)) {
					v = ((Decorable) n).decorate(this, self.getLocalInheritedAttributes(attribute),
							self.getLocalTransInheritedAttributes(attribute), self.getLocalTransDecSites(attribute), this,
							true);
				} else {
					v = ((Decorable) n).decorate(this, self.getLocalInheritedAttributes(attribute),
							self.getLocalTransInheritedAttributes(attribute), self.getLocalTransDecSites(attribute));
				}
			}
			localDecoratedValues[attribute] = v;
		}
		return (DecoratedNode) v;
	}

	public Object localDecoratedLazy(final int attribute) {
		// This array never holds the in-progress mark, so any non-null entry is a finished value.
		if (localDecoratedValues[attribute] != null)
			return localDecoratedValues[attribute];
		return new Thunk<Object>(() -> localDecorated(attribute));
	}

}
